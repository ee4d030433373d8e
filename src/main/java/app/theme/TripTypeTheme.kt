package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The bold text styles (of [text3]) that the trip type list draws its names and counts in. */
object BoldTypography {
    val body = text3.bodyText
    val subhead = text3.subHead
}

/** The spacings between and inside list rows. */
object Spacings {
    val large = 8.dp
    val xlarge = 12.dp
    val xxlarge = 16.dp
}

/** The fourth color of the palette: the border, tint and background of a selected row. */
@Composable
fun quaternaryColor(): Color = AppTheme.colors.textQuaternary
