/*
 * Finds the most recently completed past booking and returns it only if it still needs a rating.
 * It asks BookingsRepository for one page of past bookings completed within the last week, newest
 * first. It takes the first entry and checks it against its own rating and a list of ids loaded
 * from StringListHolder.
 */
package app.usecase.unrated

import bookings.BookingsRepository
import errors.ApiError
import app.result2.Result
import booking.BookingDetails
import java.time.ZonedDateTime
import java.util.Locale
import bookings.FetchBookingsResult
import stringlists.StringListHolder

class FetchUnratedBookingUseCaseImpl(
    private val bookingApi: BookingsRepository,
    private val repository: StringListHolder
) {

    suspend fun fetchUnratedBooking(): Result<BookingDetails> {
        val states = listOf("past")
        // The cutoff is now minus seven days, as an offset date-time string; a call at noon gives
        // noon a week earlier with the local zone offset.
        val completedDate = ZonedDateTime
            .now()
            .minusWeeks(1)
            .toOffsetDateTime()
            .toString()
        val language = Locale.getDefault().language

        return when (val result =
            bookingApi.fetchBookings(
                items = 0,
                states = states,
                pages = 1,
                orderBy = "-completedAt",
                completedDate = completedDate,
                language = language
            )) {
            is FetchBookingsResult.Failure -> Result.Error(
                ApiError("Unable to fetch unrated booking.")
            )

            is FetchBookingsResult.Success -> {
                // Only the first result, the newest by completion, is considered; an empty list
                // returns an error early.
                val unratedBooking =
                    result.bookings.firstOrNull() ?: return Result.Error(
                        ApiError("No bookings available")
                    )
                val ratable = canBookingBeRated(unratedBooking)
                when (ratable) {
                    true -> Result.Success(unratedBooking)
                    false -> Result.Error(ApiError("No unrated booking available"))
                }
            }
        }
    }

    private suspend fun canBookingBeRated(booking: BookingDetails): Boolean {
        val rated = if (booking.rating != null) {
            true
        } else {
            // An unrated booking still counts as rated if its id is in the stored list; if that
            // load fails, it counts as not rated and is offered.
            when (val selectedIdsResult = repository.values.loadValues()) {
                is Result.Success -> {
                    val selectedIds = selectedIdsResult.data
                    selectedIds.contains(booking.id)
                }

                is Result.Error -> false
            }
        }
        return !rated
    }

}
