/*
 * Reads the current booking from the repository and keeps only its pickup and destination.
 */
package app.bookingaddresses

import app.result2.Result
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress

/** The current booking's pickup and destination. */
class FetchBookingAddressesUseCase(private val bookingRepository: BookingRepository) {
    data class BookingAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)

    /**
     * An Error from the repository is returned unchanged. On success, either address may still be
     * null.
     */
    fun fetchBookingAddresses(): Result<BookingAddresses> = when (val current = bookingRepository.getCurrentBooking()) {
        is Result.Success -> Result.Success(BookingAddresses(current.data.pickup, current.data.destination))
        is Result.Error -> current
    }
}
