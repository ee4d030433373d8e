package app.booking

import app.booking.state.BookingStateHolder
import app.result2.Result
import booking.BookingDetails
import booking.TripPhase
import booking.datasource.BookingNetworkDataSource
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import errors.ApiError
import model.PaymentRequest

/** Confirms the current booking on the API server with the booking's token. */
class ConfirmBookingUseCase(
    bookingRepository: CurrentBookingFromMemoryUseCase,
    localBookingStore: BookingStateHolder,
    private val networkDataSource: BookingNetworkDataSource,
) : ConfirmBookingUseCaseImpl(bookingRepository, localBookingStore) {

    override suspend fun sendConfirmation(request: PaymentRequest): Result<BookingDetails> {
        val booking = (bookingRepository.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Result.Error(ApiError("Unable to confirm booking"))
        return when (val result = networkDataSource.confirmBooking(request.bookingId, booking.token)) {
            is Result.Success -> Result.Success(booking.copy(status = result.data.status?.let { TripPhase.valueOf(it) }))
            is Result.Error -> result
        }
    }
}
