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
        bookingRepository.save(booking)
        val id = booking.bookingId
        if (id != null && !booking.isDraft) prebookingRepository.updatePickup(id, address?.description).dataOrNull?.fare // the new route's fare, as the server priced it
            ?.let { fare -> bookingRepository.save(booking.copy(offer = booking.offer?.copy(fare = fare))) }
    }
}
