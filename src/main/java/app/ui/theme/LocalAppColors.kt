package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColors

/** The shared components' named colours, read as `LocalAppColors.current.name` (issue 22). */
class AppComponentColors {
    val handle = AppColors.lightColor6
    // uicomp10: the toolbar navigation button (ToolbarNavigationIcon, ToolbarIcon)
    val primaryContent = AppColors.lightColor1
    val iconBackground = AppColors.lightColor9
    // ui11: a loading button's progress indicator (ButtonContent2)
    val progressIndicator = AppColors.lightColor12
    // uiscreens11b: LinkButton's label text and its divider
    val textPrimary = AppColors.lightColor1
    val divider = AppColors.lightColor7
    // ui12a: WaveAnimation's expanding circles (drawn fading out behind its content)
    val wave = AppColors.lightColor22
    // uib14: a dropdown's background, its text while it can be opened and its arrow (app/dropdown/DropdownMenuKt)
    val background = AppColors.lightColor11
    val activeText = AppColors.lightColor1
    val iconTint = AppColors.lightColor4
}

val LocalAppColors = staticCompositionLocalOf { AppComponentColors() }
