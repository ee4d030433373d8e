package app.history.composable

import androidx.compose.runtime.Composer
import app.ui.components.composeBody
import model.HistoryItem

/**
 * One booking of the ride history ([HistoryRow]) for a caller that passes the composer and changed flags by hand
 * (HistoryItemContent, the history list's item content); [index] is the item's position in the list.
 */
fun HistoryEntryCard(index: Int, item: HistoryItem, composer: Composer, changed: Int) =
    composeBody(composer, changed) { HistoryRow(item) }
