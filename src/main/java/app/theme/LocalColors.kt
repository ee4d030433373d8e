package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours the offer screen draws its dividers and text in. */
data class ContentColors(val divider: Color, val textPrimary: Color)

val LocalColors = staticCompositionLocalOf { ContentColors(divider = Color(0xFFE0E0E0), textPrimary = Color(0xFF1A1A1A)) }
