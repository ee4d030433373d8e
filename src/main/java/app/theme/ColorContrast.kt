package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/** Picks colors that read against a background. */
object ColorContrast {

    fun isContrastSufficient(foreground: Color, background: Color): Boolean =
        hasEnoughContrast(foreground, background)

    /** Of the two colors, the one that contrasts most with the background. */
    fun contrastingColor(background: Color, first: Color, second: Color): Color =
        if (contrast(first, background) >= contrast(second, background)) first else second

    private fun contrast(foreground: Color, background: Color): Double =
        ColorUtils.calculateContrast(foreground.copy(alpha = 1f).toArgb(), background.copy(alpha = 1f).toArgb())
}
