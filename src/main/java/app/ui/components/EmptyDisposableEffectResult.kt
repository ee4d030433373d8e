package app.ui.components

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposableEffectResult : DisposableEffectResult {
    // Nothing to release when the effect leaves the composition.
    override fun dispose() {}
}
