/*
 * Theme helpers: night-mode detection, attribute lookup, and a contrast check plus a lightness
 * test that together choose a readable content color.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.core.graphics.ColorUtils

fun Context.isNightMode(): Boolean {
    // Only UI_MODE_NIGHT_YES counts as night; undefined or any other masked value means day.
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

fun hasEnoughContrast(foreground: ComposeColor, background: ComposeColor): Boolean {
    // The ratio runs from 1 to 21; ColorUtils throws if background is translucent.
    return ColorUtils.calculateContrast(foreground.toArgb(), background.toArgb()) > 1.5
}

@Composable
fun ComposeColor.resolveContentColor(
    backgroundColor: ComposeColor,
    surfaceColor: ComposeColor,
): ComposeColor {
    // Without enough contrast against the surface, picks black or white from the background's lightness
    return if (!hasEnoughContrast(this, surfaceColor)) {
        if (colorResource(2131034917).toArgb().isLightColor()) {
            colorResource(2131034917)
        } else {
            // This branch is reached only after the contrast test failed, so backgroundColor is
            // always the base here.
            val baseColor = if (!hasEnoughContrast(this, surfaceColor)) backgroundColor else this
            ComposeColor(if (baseColor.toArgb().isLightColor()) Color.BLACK else Color.WHITE)
        }
    } else {
        colorResource(2131034917)
    }
}


fun Context.resolveThemeAttr(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    // The boolean result is ignored, so an unknown attribute returns the default data, 0.
    return typedValue.data
}
fun Int.isLightColor(): Boolean {
    // Inverted weighted luma: mid grey 128 gives about 0.498, under 0.5, so it counts as light;
    // alpha is ignored.
    return 1.0 - (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(
        this
    )) / 255 < 0.5
}
