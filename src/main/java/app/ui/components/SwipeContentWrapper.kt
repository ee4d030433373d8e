/*
 * Wraps a (Composer, Int) composable so it can serve as row-scoped swipe content. It skips when
 * allowed and otherwise calls the content with the scope ignored.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** SwipeContentWrapper: wraps the swipe content. */
class SwipeContentWrapper(
    val content: ComposableLambda,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(swipeScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The content always gets change flags of 0, whatever flags this wrapper received.
        val p = 0
        content.invoke(composer, p)
    }
}
