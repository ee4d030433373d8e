package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The bridge between the lambda classes of the first commit (objects in the `(Composer, Int)` form that
 * Compose compiles a composable lambda to, which Java callers and `rememberComposableLambda` take) and
 * source Compose: [composeBody] runs a composable body from such an object's `invoke`, and
 * [ComposeBody] calls such an object from composable code.
 */
@Suppress("UNCHECKED_CAST")
fun composeBody(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun ComposeBody(content: (Composer, Int) -> Any?) {
    content(currentComposer, 0)
}
