package theme

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** The app's theme, as the composition reads it through [LocalTheme]. */
object Theme

/** The theme the app currently draws with (ThemeSupplier reads its state). */
object LocalTheme {
    @JvmField
    val state: State<Theme> = mutableStateOf(Theme)
}
