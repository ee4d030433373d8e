package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.NamedColors

/** The theme's named colors as a composition local (`ColorSchemeLocal.current.textPrimary`). */
val ColorSchemeLocal = staticCompositionLocalOf { NamedColors }
