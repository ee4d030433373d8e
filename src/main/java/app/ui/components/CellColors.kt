package app.ui.components

import androidx.compose.ui.graphics.Color

/** A table cell's text colors. */
data class Colors(
    val onSurface: Color,
    val onSurfaceVariant: Color,
)
