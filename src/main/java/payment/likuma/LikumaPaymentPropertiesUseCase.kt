package payment.likuma

import app.booking.state.BookingStateHolder
import app.error.ApiError
import app.booking4.PaymentProperties
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.result.BookingDetailsResult
import payment.methods.DomainLikumaCard

class LikumaPaymentPropertiesUseCase(
    private val currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder
) {

    suspend fun addLikumaPaymentPropertiesToBooking(firstValue: String, secondValue: String): Outcome {
        return when (val bookingResult = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Error -> {
                with(bookingResult.bookingDetails) {
                    val method = paymentMethod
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

    suspend fun clearLikumaPaymentProperties() {
        val bookingResult = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()
        if (bookingResult is BookingDetailsResult.Error) {
            with(bookingResult.bookingDetails) {
                val method = paymentMethod
                if (method is DomainLikumaCard) {
                    val updatedBooking = copy(paymentMethod = method.copy(paymentProperties = null))
                    bookingRepository.currentBookingRepository.updateBooking(updatedBooking)
                }
                bookingRepository.currentBookingRepository.updateBooking(this)
            }
        }
    }

    suspend fun hesLikumaPaymentPropertiesSelected(): Boolean = when (val booking = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()) {
        is BookingDetailsResult.Error -> {
            val method = booking.bookingDetails.paymentMethod
            method is DomainLikumaCard && method.paymentProperties != null
        }
        else -> false
    }
}
