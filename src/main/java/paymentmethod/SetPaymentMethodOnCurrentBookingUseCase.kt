package paymentmethod

import app.result2.Outcome
import booking.BookingRepository
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment.method.CardPayment

/**
 * Pays the current booking with a payment method (the booking keeps the method's type, and a saved card's id for its authorization).
 * A method picked on a list ([invoke]) is also made the user's current one through [selection], which the list reads again
 * to show it selected (the first commit's ItemClickAction); none ([invoke] with null) leaves both without one.
 */
class SetPaymentMethodOnCurrentBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val selection: CurrentPaymentMethodSetter? = null,
) : CurrentPaymentMethodSetter {
    override fun invoke(paymentMethod: PaymentMethod?) {
        if (paymentMethod == null) { // the method was deleted (DeletePaymentMethodUseCaseImpl): the booking has none, nor the user
            bookingRepository.update { it.paymentMethodType = null; it.payment = null }
            selection?.invoke(null)
        } else if (setCurrentSelectedPaymentMethod(paymentMethod) is Outcome.EmptyOutcome) selection?.invoke(paymentMethod)
    }

    fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod): Outcome = bookingRepository.update {
        it.paymentMethodType = ((paymentMethod as? DomainPaymentMethod)?.type ?: PaymentMethodTypeV2.card).name
        it.payment = (paymentMethod as? DomainCard)?.let { CardPayment(it.id, PaymentMethodTypeV2.card) } ?: (paymentMethod as? DomainPaymentMethod)?.takeIf { it.type != PaymentMethodTypeV2.cash }?.let { CardPayment(it.id, it.type) }
    }
}
