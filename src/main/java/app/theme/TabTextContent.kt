/*
 * Wraps content in MaterialTheme using the given Colors with primary and onPrimary replaced, plus
 * TextStyles typography and PassengerAppShapes. The selected flag picks the dark or light color1
 * and color11 that both replacements are computed from.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun TabTextContent(
    textStyle: Colors,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    val color1 = if(selected)
        AppColors.darkColor1
    else
        AppColors.lightColor1
    val color11 = if(selected)
        AppColors.darkColor11
    else
        AppColors.lightColor11

    // The current color becomes primary only if it contrasts enough with color11
    val current = AppColors.current()
    val onBackground = if(ColorContrast.isContrastSufficient(current, color11)) current else color1

    // Same inputs PassengerAppTheme uses for onPrimary with the matching palette.
    val contrastingColor = ColorContrast.contrastingColor(AppColors.current(), color1, color11)

    MaterialTheme(
        colors = textStyle.copy(primary = onBackground, onPrimary = contrastingColor),
        typography = TextStyles.typography,
        shapes = PassengerAppShapes.shapes,
        content = content
    )
}
