/*
 * Applies an edited booking to the in-memory current-booking repository and, in one method,
 * follows that with a confirmation through ConfirmBookingUseCase. Both methods first tag the
 * logging context with the booking id. They then turn the repository's Outcome into a Result, log
 * failures, and replace the failure details with a fixed ApiError message.
 */
package app.booking.update

import errors.ApiError
import booking.BookingDetails
import app.booking.ConfirmBookingUseCase
import app.booking.state.BookingStateHolder
import app.insets.tagOf
import app.logging.AppLogger
import app.logging.LoggingState
import app.result2.Outcome
import app.result2.Result

class UpdateAndConfirmCurrentBookingUseCase(
    private val bookingStore: BookingStateHolder,
    private val confirmBooking: ConfirmBookingUseCase
) {

    /**
     * Records the booking id in the logging context, pushes the updated booking into
     * memory and, if that succeeds, asks the confirm use-case to confirm the booking.
     */
    suspend fun updateBookingInMemoryAndConfirmIt(updatedBooking: BookingDetails): Result<BookingDetails> {
        // This runs first so that every later log entry, including the failure logs below, carries
        // this booking's id even when the update fails.
        LoggingState.context = LoggingState.context.copy(
            latestActiveBookingId = updatedBooking.id
        )

        // Confirmation runs only after the update returns EmptyOutcome; an ErrorOutcome returns
        // early, so the confirm use-case is not called for a booking that was not stored.
        when (bookingStore.currentBookingRepository.updateInMemory(updatedBooking)) {
            is Outcome.ErrorOutcome -> {
                AppLogger.Logger2.errorOptional(
                    tag = tagOf(this),
                    msg = "Unable to update booking before confirming id=${updatedBooking.id}",
                    null,
                    true
                )
                return Result.Error(ApiError(message = "Unable to update booking before confirming"))
            }

            is Outcome.EmptyOutcome -> Unit
        }

        return when (val result = confirmBooking.confirmBooking()) {
            is Result.Success -> {
                AppLogger.Logger2.debug(
                    tag = tagOf(this),
                    msg = "Booking confirmed id=${updatedBooking.id}",
                    null,
                    true
                )
                // The caller receives the booking data returned by the confirm call, not
                // updatedBooking.
                Result.Success(result.data)
            }

            is Result.Error -> {
                AppLogger.Logger2.errorOptional(
                    tag = tagOf(this),
                    msg = "Failed to confirm booking id=${updatedBooking.id}",
                    null,
                    true
                )
                // The confirm error's own details are dropped, so callers see only this fixed
                // message.
                Result.Error(ApiError(message = "Failed to confirm booking"))
            }
        }
    }

    /**
     * Records the booking id in the logging context and applies the booking update
     * in memory only.
     */
    suspend fun updateCurrentBookingInMemory(updatedBooking: BookingDetails): Result<BookingDetails> {
        LoggingState.context = LoggingState.context.copy(
            latestActiveBookingId = updatedBooking.id
        )

        return when (bookingStore.currentBookingRepository.updateInMemory(updatedBooking)) {
            is Outcome.ErrorOutcome -> {
                AppLogger.Logger2.errorOptional(
                    tag = tagOf(this),
                    msg = "Unable to update booking in memory id=${updatedBooking.id}",
                    null,
                    true
                )
                Result.Error(ApiError(message = "Unable to update booking in memory"))
            }

            is Outcome.EmptyOutcome -> Result.Success(updatedBooking)
        }
    }
}
