package theme

import androidx.compose.ui.unit.dp

/** The payment screens' spacings. */
object Dimensions {
    val buttonPadding = 16.dp
    // The booking note's spacing
    val xxSmall = 4.dp
    // The booking summary's padding
    val medium = 16.dp
}
