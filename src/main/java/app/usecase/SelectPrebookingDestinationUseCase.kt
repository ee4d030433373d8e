package app.usecase

import app.booking.prebooking.PrebookingRepository
import booking.BookingDetails
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address chosen on the prebooking's destination search becomes its destination; a prebooking already placed
 * is changed on the API server too.
 */
class SelectPrebookingDestinationUseCase(
    private val bookingRepository: BookingRepository,
    private val prebookingRepository: PrebookingRepository,
) {
    suspend operator fun invoke(address: DomainAddress?) {
        val booking = (bookingRepository.current ?: BookingDetails()).copy(destination = address)
        bookingRepository.save(booking)
        val id = booking.bookingId
        if (id != null && !booking.isDraft) prebookingRepository.updateDestination(id, address?.description).dataOrNull?.fare // the new route's fare, as the server priced it
            ?.let { fare -> bookingRepository.save(booking.copy(offer = booking.offer?.copy(fare = fare))) }
    }
}
