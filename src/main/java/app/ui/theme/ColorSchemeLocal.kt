package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppTheme

/** The app's colors for the composition (its text colors), read as `ColorSchemeLocal.current`. */
val ColorSchemeLocal = staticCompositionLocalOf { AppTheme.colors }
