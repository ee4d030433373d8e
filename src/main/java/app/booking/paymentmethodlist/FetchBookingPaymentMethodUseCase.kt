package app.booking.paymentmethodlist

import app.payment.EmptyPaymentMethod
import app.repository.CardRepositoryHolder
import app.result2.Result
import booking.BookingRepository
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase

/**
 * The offer screen's payment method: the one the user selected (a pick on its payment sheet selects it too, as one in the
 * payment methods does); while none is, the current booking's (a saved card by its id, another method by its type).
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
            Result.Success(methods.data.selected ?: bookingMethod // none: nor the booking's (a card deleted on another device stayed its method)
                ?: EmptyPaymentMethod.also { SetPaymentMethodOnCurrentBookingUseCase(bookingRepository)(null) })
        }
        is Result.Error -> methods
    }
}
