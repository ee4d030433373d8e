package theme

import androidx.compose.ui.unit.dp

/** The custom tip screen's sizes (app.tip.SetCustomTipScreen). */
object Sizing {
    val gap = 16.dp
    val gapSmall = 8.dp
    val buttonHeight = 48.dp
    val cornerRadius = 8.dp
    val screenPadding = 16.dp
}
