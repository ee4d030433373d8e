/*
 * Suspends until cancelled, calling onTabSelected whenever the list's ability to scroll forward
 * changes, starting with its current value.
 */
package app.history.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun HistoryPageEffect(
    pagerState: LazyListState,
    onTabSelected: (Boolean) -> Unit
) {
    snapshotFlow { pagerState.canScrollForward }
        .collect { page -> onTabSelected(page) }
}
