package app.booking.unrated

import app.prefs.KeyValueStore
import app.processing.TypedProcessor
import app.result2.Result
import booking.BookingDetails
import valueholder.ValueHolder

/** The ids of the bookings rated on this device, in the preferences: the rating adds to them, the unrated ride's card skips them. */
class RatedBookingIds(private val preferences: KeyValueStore) : ValueHolder<List<String>>, TypedProcessor<BookingDetails> {

    override suspend fun loadValues(): Result<List<String>> = when (val stored = preferences.getString(KEY)) {
        is Result.Success -> Result.Success(stored.data.split(',').filter { it.isNotEmpty() })
        is Result.Error -> Result.Success(emptyList())
    }

    override suspend fun process(event: Any) {
        val id = (event as BookingDetails).bookingId ?: return
        val ids = (loadValues() as Result.Success).data
        preferences.putString(KEY, (ids + id).joinToString(","))
    }

    private companion object {
        const val KEY = "RATED_BOOKING_IDS"
    }
}
