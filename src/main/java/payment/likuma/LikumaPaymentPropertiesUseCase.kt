package payment.likuma

import app.booking.state.BookingStateHolder
import errors.ApiError
import app.booking4.PaymentProperties
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import payment.methods.DomainLikumaCard
import paymentmethod.copy
import paymentmethod.toDomainLikumaCard

class LikumaPaymentPropertiesUseCase(
    private val currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder
) {

    /**
     * On success this returns the repository's update Outcome. Active bookings, NoBooking, and
     * drafts whose method doesn't convert to a DomainLikumaCard all return an ApiError without
     * writing anything.
     */
    suspend fun addLikumaPaymentPropertiesToBooking(firstValue: String, secondValue: String): Outcome {
        return when (val bookingResult = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft -> {
                with(bookingResult.bookingDetails) {
                    // A null payment method gives null here, which fails the type check below and
                    // leads to the error branch.
                    val method = paymentMethod?.toDomainLikumaCard(likumaPaymentProperties)
                    if (method is DomainLikumaCard) {
                        val updatedBooking =
                            copy(paymentMethod = method.copy(paymentProperties = PaymentProperties(firstValue, secondValue)))
                        bookingRepository.currentBookingRepository.updateBooking(updatedBooking)
                    } else {
                        Outcome.ErrorOutcome(ApiError("Can only set Likuma payment properties on a Likuma payment"))
                    }
                }
            }
            else -> {
                Outcome.ErrorOutcome(ApiError("Can only set Likuma payment properties on a NotPlacedBooking"))
            }
        }
    }

    /**
     * Does nothing unless the booking is a Draft. A Draft without a Likuma card is still written
     * back unchanged.
     */
    suspend fun clearLikumaPaymentProperties() {
        val bookingResult = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()
        if (bookingResult is BookingDetailsResult.Draft) {
            with(bookingResult.bookingDetails) {
                val method = paymentMethod?.toDomainLikumaCard(likumaPaymentProperties)
                if (method is DomainLikumaCard) {
                    val updatedBooking = copy(paymentMethod = method.copy(paymentProperties = null))
                    bookingRepository.currentBookingRepository.updateBooking(updatedBooking)
                } else {
                    bookingRepository.currentBookingRepository.updateBooking(this)
                }
            }
        }
    }

    suspend fun hesLikumaPaymentPropertiesSelected(): Boolean = when (val booking = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()) {
        is BookingDetailsResult.Draft -> {
            val method = booking.bookingDetails.run { paymentMethod?.toDomainLikumaCard(likumaPaymentProperties) }
            // True only for a Draft whose converted card has non-null properties. Active or
            // missing bookings give false.
            method is DomainLikumaCard && method.paymentProperties != null
        }
        else -> false
    }
}
