package app.theme

import android.content.Context
import theme.isDarkMode

/** Whether an activity takes the dark theme. */
object ThemeHelper {
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)
}
