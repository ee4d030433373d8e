package theme

import androidx.compose.ui.unit.dp

/** The payment screens' spacings. */
object Dimensions {
    val buttonPadding = 16.dp
}
