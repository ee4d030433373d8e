/*
 * Reads a Context's configuration for night mode, and resolves a theme attribute to its raw data
 * value.
 */
package theme

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

fun isDarkMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun resolveColorAttribute(context: Context, attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references to the final value.
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
