/*
 * Reads the booking held in memory and, only when it is a draft, sets its pickup or destination
 * address to the given value and saves the edited details through the state holder's booking
 * repository. Any other booking state yields an error outcome and nothing is saved.
 */
package app.booking.address

import com.belronex.core.presentation.AddressFieldType.DESTINATION as DestinationAddressField
import com.belronex.core.presentation.AddressFieldType.ORIGIN as PickupAddressField
import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import bookingresult.BookingDetailsResult as CurrentBookingState
import errors.ApiError as DomainError
import app.result2.Outcome

/**
 * Updates pickup/destination addresses within the in-memory current booking.
 * Only applicable when the current booking is a [CurrentBookingState.NotPlacedBooking].
 */
class BookingAddressUpdater(
    val repository: CurrentBookingFromMemoryUseCase,
    val gateway: BookingStateHolder
) {
    /**
     * Returns either the error outcome or whatever updateBooking returns, so callers must be ready
     * for both kinds of result.
     */
    suspend fun updateAddress(
        type: AddressFieldType,
        newAddress: DomainAddress
    ): Any? {
        val currentState = repository.getCurrentBookingFromMemory()
        if (currentState !is CurrentBookingState.Draft) {
            return Outcome.ErrorOutcome(DomainError("Can only update addresses on a NotPlacedBooking"))
        }

        // apply changes the draft's own details object and hands back that same object; a field
        // type other than pickup or destination leaves it unchanged, yet it is still saved.
        val updatedBooking = currentState.bookingDetails.apply {
            when (type) {
                is PickupAddressField -> pickupAddress = newAddress
                is DestinationAddressField -> destinationAddress = newAddress
                else -> Unit
            }
        }

        return gateway.currentBookingRepository.updateBooking(updatedBooking)
    }
}
