package app.usecase

import app.booking.prebooking.PrebookingRepository
import app.result2.Outcome
import app.result2.Result
import booking.BookingDetails
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address chosen on the prebooking's stop search becomes the stop of the same id (the stop that the edit screen opened
 * the search for), else a new last stop; a prebooking already placed is changed on the API server first, which may refuse.
 */
class SelectViaUseCase(
    private val bookingRepository: BookingRepository,
    private val prebookingRepository: PrebookingRepository,
) {
    suspend operator fun invoke(address: DomainAddress?): Outcome {
        val booking = bookingRepository.current ?: BookingDetails()
        val stops = booking.stops.orEmpty()
        val updated = when {
            address == null -> stops
            stops.any { it.id == address.id } -> stops.map { if (it.id == address.id) address else it }
            else -> stops + address
        }
        val id = booking.bookingId
        if (id != null && !booking.isDraft) {
            val result = prebookingRepository.updateStops(id, updated.map { it.description })
            if (result is Result.Error) return Outcome.ErrorOutcome(result.error)
        }
        bookingRepository.save(booking.copy(stops = updated))
        return Outcome.EmptyOutcome
    }
}
