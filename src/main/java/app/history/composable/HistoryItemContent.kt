/*
 * Renders one row of a lazy history list from the item at the given index, skipping work when the
 * composer can reuse the last output.
 */
package app.history.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import model.HistoryItem as HistoryEntry

class HistoryItemContent(val items: List<HistoryEntry>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Records which arguments changed so the item can be skipped when nothing did
        var dirty = changed
        // If the caller left the scope's bits unknown, the composer is asked, marking 4 for
        // changed or 2 for same.
        if (dirty and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (dirty and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed 0 with scope and index unchanged gives dirty 18, and 18 masked by 147
        // is not 146, so the row is drawn.
        if (dirty and 147 != 146 || !composer.skipping) {
            val itemData = items[index]
            composer.startReplaceableGroup(-1025884895)
            HistoryEntryCard(
                index = index,
                item = itemData,
                composer = composer,
                changed = (dirty and 126) shr 3 and 14
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
