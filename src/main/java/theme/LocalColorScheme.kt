package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's colours where a screen reads them from the composition (LocalColorScheme.current.accent). */
val LocalColorScheme = staticCompositionLocalOf { AppTheme.colors }
