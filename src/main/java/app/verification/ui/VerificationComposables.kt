package app.verification.ui

import androidx.compose.runtime.Composable
import animation.AnimatedScope

internal val resendLoaderContent: @Composable AnimatedScope.() -> Unit = {
    ResendLoaderContent()
}
