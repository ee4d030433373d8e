package app.booking.address

import addressfield.DestinationAddressField
import addressfield.PickupAddressField
import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import currentbooking.CurrentBookingState
import errors.DomainError
import app.result2.Outcome

/**
 * Updates pickup/destination addresses within the in-memory current booking.
 * Only applicable when the current booking is a [CurrentBookingState.NotPlacedBooking].
 */
class BookingAddressUpdater(
    val repository: CurrentBookingFromMemoryUseCase,
    val gateway: BookingStateHolder
) {
    suspend fun updateAddress(
        type: AddressFieldType,
        newAddress: DomainAddress
    ): Any? {
        val currentState = repository.getCurrentBookingFromMemory()
        if (currentState !is CurrentBookingState.NotPlacedBooking) {
            return Outcome.ErrorOutcome(DomainError("Can only update addresses on a NotPlacedBooking"))
        }

        val updatedBooking = currentState.booking.apply {
            when (type) {
                is PickupAddressField -> pickupAddress = newAddress
                is DestinationAddressField -> destinationAddress = newAddress
            }
        }

        return gateway.store.updateBooking(updatedBooking)
    }
}
