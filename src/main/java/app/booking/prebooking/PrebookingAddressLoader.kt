package app.booking.prebooking

import app.result2.Result
import booking.BookingDetails
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import com.belronex.core.domain.model.address.DomainAddress

/** An address of the prebooking as its address search chose it (the pickup or the destination), and its stops. */
data class BookingAddressResult(val address: DomainAddress?, val vias: List<DomainAddress>?)

/**
 * The addresses that the edit screen's address searches chose: the searches keep them in the booking store that
 * [currentBooking] reads; [address] picks the one this loader is for.
 */
class PrebookingAddressLoader(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val address: (BookingDetails) -> DomainAddress?,
) {
    suspend fun load(): Result<BookingAddressResult> =
        when (val result = currentBooking.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> Result.Success(BookingAddressResult(address(result.bookingDetails), result.bookingDetails.stops))
            else -> Result.Error()
        }

    suspend fun getAddress(): Result<BookingAddressResult> = load()
}

/** The prebooking's destination, as its search chose it, sent to the API server; the screen shows the booking. */
internal class UpdateDestinationLambda(
    private val viewModel: EditPrebookingViewModel,
    private val booking: BookingDetails,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.onUpdateFailed(viewModel.prebookingRepository?.updateDestination(booking.id, booking.destination?.description))
        viewModel.refreshUi()
    }
}
