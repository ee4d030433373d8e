package app.usecase

import app.booking.prebooking.PrebookingRepository
import booking.BookingDetails
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address chosen on the prebooking's pickup search becomes its pickup; a prebooking already placed
 * is changed on the API server too.
 */
class SelectPrebookingPickupUseCase(
    private val bookingRepository: BookingRepository,
    private val prebookingRepository: PrebookingRepository,
) {
    suspend operator fun invoke(address: DomainAddress?) {
        val booking = (bookingRepository.current ?: BookingDetails()).copy(pickup = address)
        val id = booking.bookingId
        val fare = if (id != null && !booking.isDraft) (prebookingRepository.updatePickup(id, address?.description).dataOrNull ?: return).fare else null // the new route's fare, as the server priced it; refused, the booking keeps its pickup
        bookingRepository.save(fare?.let { booking.copy(offer = booking.offer?.copy(fare = it)) } ?: booking)
    }
}
