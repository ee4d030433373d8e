/*
 * Keeps one shared composable lambda for a row-scoped swipe background that draws nothing. Its
 * only work is the skip check.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** SwipeComposables: holds the swipe background lambda. */
object SwipeComposables {
    @JvmField
    val Swipe: ComposableLambda = composableLambdaInstance(642231864, false, SwipeContent)

    object SwipeContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(swipeScope: RowScope, composer: Composer, changed: Int) {
            // The group is skipped only when the masked flags equal 16 and the composer is
            // skipping. Otherwise the empty body runs.
            if ((changed and 0x11) == 16) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // The swipe background draws nothing.
        }
    }
}
