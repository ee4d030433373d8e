/*
 * Adapts a composable that takes only (Composer, Int) so it can be used as animated-visibility
 * content. The scope is ignored and the content is invoked directly with no skip check.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** AnimatedVisibilityContent: renders the content inside an animated visibility scope. */
class AnimatedVisibilityContent(
    val content: ComposableLambda,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A fixed 0 is passed as the change flags, so the incoming flags never reach the content.
        val p = 0
        content.invoke(composer, p)
    }
}
