package app.booking.paymentmethodlist

import app.payment.EmptyPaymentMethod
import app.repository.CardRepositoryHolder
import app.result2.Result
import booking.BookingRepository
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod

/**
 * The current booking's payment method, as the offer screen's payment sheet set it on the booking (a saved card by its id,
 * another method by its type); while the booking has none of the user's methods, the one the user selected.
 */
class FetchBookingPaymentMethodUseCase(
    private val cardRepository: CardRepositoryHolder,
    private val bookingRepository: BookingRepository,
) {
    suspend fun fetchPaymentMethod(): Result<PaymentMethod> = when (val methods = cardRepository.fetchPaymentMethods()) {
        is Result.Success -> {
            val booking = bookingRepository.current
            val bookingMethod = methods.data.paymentMethods.firstOrNull { method ->
                when (method) {
                    is DomainCard -> method.id == booking?.payment?.id
                    is DomainPaymentMethod -> booking?.payment?.let { it.id == method.id } ?: (method.type.name == booking?.paymentMethodType)
                    else -> false
                }
            }
            Result.Success(bookingMethod ?: methods.data.selected ?: EmptyPaymentMethod)
        }
        is Result.Error -> methods
    }
}
