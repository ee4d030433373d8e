package app.usecase

import booking.BookingDetails
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress

/** The address chosen on the delivery's drop-off search becomes the current booking's destination. */
class SelectDestinationUseCase(private val bookingRepository: BookingRepository) {
    operator fun invoke(address: DomainAddress?) {
        bookingRepository.save((bookingRepository.current ?: BookingDetails()).copy(destination = address))
    }
}
