/*
 * Gives effects a result whose dispose does nothing, for cases with nothing to clean up.
 */
package app.ui.components

class NoOp : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}
