package payment2

import paymentmethod.PaymentMethod
import paymentmethod.CurrentPaymentMethodSetter

/** The booking's payment method: the one the next booking is paid with (none when it was deleted). */
class PaymentMethodSelector(private val setCurrentSelectedPaymentMethod: CurrentPaymentMethodSetter) {
    fun selectPaymentMethod(paymentMethod: PaymentMethod?) = setCurrentSelectedPaymentMethod(paymentMethod)
}
