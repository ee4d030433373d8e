package theme

import androidx.compose.ui.unit.dp

/** The payment screens' spacings. */
object Dimensions {
    val buttonPadding = 16.dp
    // Issue 22: the booking note's spacing
    val xxSmall = 4.dp
    // Issue 22: the booking summary's padding
    val medium = 16.dp
}
