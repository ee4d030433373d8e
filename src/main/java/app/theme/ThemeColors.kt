package app.theme

import android.content.Context
import androidx.compose.ui.graphics.Color

/** The theme's colours as a view reads them: an attribute's colour in the context's theme, and whether two colours are one. */
object ThemeColors {
    fun resolveAttribute(context: Context, attr: Int): Int = context.resolveThemeAttr(attr)

    fun isSameColor(first: Color, second: Color): Boolean = first == second
}
