/*
 * Exposes ResendLoaderContent as content for AnimatedVisibilityScope slots.
 */
package app.verification.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

internal val resendLoaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ResendLoaderContent()
}
