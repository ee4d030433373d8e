package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColors

/** The shared components' named colours, read as `LocalAppColors.current.name` (issue 22). */
class AppComponentColors {
    val handle = AppColors.lightColor6
}

val LocalAppColors = staticCompositionLocalOf { AppComponentColors() }
