package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColors

/** The shared components' named colours, read as `LocalAppColors.current.name`. */
class AppComponentColors {
    val handle = AppColors.lightColor6
    // The toolbar navigation button (ToolbarNavigationIcon, ToolbarIcon)
    val primaryContent = AppColors.lightColor1
    val iconBackground = AppColors.lightColor9
    // A loading button's progress indicator (ButtonContent2)
    val progressIndicator = AppColors.lightColor12
    // LinkButton's label text and its divider
    val textPrimary = AppColors.lightColor1
    val divider = AppColors.lightColor7
    // WaveAnimation's expanding circles (drawn fading out behind its content)
    val wave = AppColors.lightColor22
    // A dropdown's background, its text while it can be opened and its arrow (app/dropdown/DropdownMenuKt)
    val background = AppColors.lightColor11
    val activeText = AppColors.lightColor1
    val iconTint = AppColors.lightColor4
}

val LocalAppColors = staticCompositionLocalOf { AppComponentColors() }
