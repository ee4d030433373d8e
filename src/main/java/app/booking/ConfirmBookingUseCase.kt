/*
 * Confirms the booking held in memory. It reads the active booking and sends a payment request
 * with its ID through the subclass's sendConfirmation. On success it copies the booking with the
 * returned phase, adjusts its trip phase and saves it locally through updateBooking. A missing
 * booking, a failed confirmation or a failed save each returns a Result.Error with a fixed
 * ApiError message.
 */
package app.booking

import bookingresult.BookingDetailsResult
import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase
import errors.ApiError
import booking.BookingDetails
import model.PaymentRequest
import booking.TripPhase
import app.result2.Outcome
import app.result2.Result

abstract class ConfirmBookingUseCaseImpl (
    val bookingRepository: CurrentBookingFromMemoryUseCase,
    val localBookingStore: BookingStateHolder,
) {

    open suspend fun confirmBooking(): Result<BookingDetails> {
        // Any result other than BookingDetailsResult.Active becomes null here, so the ID check
        // below turns it into an error.
        val booking = (bookingRepository.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails

        // If booking or its ID is null, return an error
        val bookingId = booking?.id
            ?: return Result.Error(ApiError("Unable to confirm booking"))

        // Create a payment request using the current booking ID
        val request = PaymentRequest(bookingId)

        // Send confirmation request
        return when (val result = sendConfirmation(request)) {
            is Result.Success -> {
                // The success payload is read as the new TripPhase status.
                val updatedBooking = booking.copy(status = result.data as TripPhase)
                // Update the booking's phase (if not already upcoming)
                if (updatedBooking.tripPhase != TripPhase.UPCOMING_BOOKING) {
                    updatedBooking.tripPhase = TripPhase.ASSIGNING_DRIVER
                }
                updateBooking(updatedBooking)

            }

            is Result.Error -> {
                // The underlying error is dropped and replaced by a fixed message.
                Result.Error(ApiError("Error confirming booking"))
            }
        }
    }

    suspend fun updateBooking(booking: BookingDetails?): Result<BookingDetails> {
        return when {
            booking == null || booking.id == null -> {
                Result.Error(ApiError("Error - Booking Id is null"))
            }

            else -> {
                val isBookingUpdated = localBookingStore.currentBookingRepository.updateBooking(booking)
                // Only EmptyOutcome counts as a successful save; any other outcome becomes an
                // error.
                if (isBookingUpdated is Outcome.EmptyOutcome) {
                    Result.Success(booking)
                } else {
                    Result.Error(ApiError("Error updating current booking locally"))
                }
            }
        }
    }

    /**
     * Success data must be a TripPhase for confirmBooking to use it.
     */
    abstract suspend fun sendConfirmation(request: PaymentRequest): Result<*>
}
