package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The one-time code field's text style. */
class OtpTheme(val style: TextStyle = TextStyle(fontSize = 24.sp))

val LocalOtpTheme = staticCompositionLocalOf { OtpTheme() }
