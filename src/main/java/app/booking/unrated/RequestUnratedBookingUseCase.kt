/*
 * Decides whether to show a rating prompt for the unrated booking fetched from the repository, and
 * records the prompted booking's ID. shouldShow compares the fetched booking's ID with the value
 * stored under LAST_SEEN_RATING_BOOKING_ID. process writes that same key, so once process has run
 * for a booking, later shouldShow calls for it return an error.
 */
package app.booking.unrated

import app.prefs.KeyValueStore
import app.processing.TypedProcessor
import app.result2.Result
import app.usecase.unrated.FetchUnratedBookingUseCaseImpl
import errors.ApiError
import booking.BookingDetails

/**
 * Returns the unrated booking if its rating prompt has not been seen yet, or an error otherwise.
 * Saves booking ID of a processed booking in preferences.
 */
class RequestUnratedBookingUseCase(
    private val preferences: KeyValueStore,
    private val bookingRepository: FetchUnratedBookingUseCaseImpl
) : TypedProcessor<BookingDetails> {
    suspend fun shouldShow(): app.result2.Result<BookingDetails> {
        return when (val previouslyFetchedUnratedBooking = bookingRepository.fetchUnratedBooking()) {
            is Result.Success -> previouslyFetchedUnratedBooking.data.run {
                if (bookingId != null) {
                    // If reading the preference fails, the booking counts as not yet seen, so the
                    // prompt is still offered.
                    val preferenceResult =
                        when (val lastSeenLastRatedBookingId =
                            preferences.getString("LAST_SEEN_RATING_BOOKING_ID", null)) {
                            is Result.Success -> lastSeenLastRatedBookingId.data == bookingId
                            is Result.Error -> false
                        }

                    // For example, a stored ID equal to bookingId gives true above and leads to
                    // the "Should not show prompt." error; a different or null stored ID returns
                    // the booking.
                    when (!preferenceResult) {
                        true -> Result.Success(previouslyFetchedUnratedBooking.data)
                        false -> Result.Error(ApiError("Should not show prompt."))
                    }
                } else Result.Error(ApiError("Missing booking id."))
            }
            is Result.Error -> Result.Error(ApiError("Error fetching bookings."))
        }
    }

    /**
     * The unchecked cast throws ClassCastException for any argument that is not BookingDetails.
     */
    override suspend fun process(t: Any) {
        (t as BookingDetails).bookingId?.let {
            // Bookings without an ID are not recorded, which matches shouldShow rejecting them.
            preferences.putString("LAST_SEEN_RATING_BOOKING_ID", it, null)
        }
    }
}
