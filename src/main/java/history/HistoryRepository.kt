package history

import result.HistoryResult

/** One list of the user's bookings, read a page at a time. */
interface HistoryRepository {
    suspend fun loadPage(index: Int): HistoryResult
}
