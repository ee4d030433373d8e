package paymentmethod

/** Makes a payment method the chosen one: the user's current method, or the current booking's. */
interface CurrentPaymentMethodSetter {
    operator fun invoke(paymentMethod: PaymentMethod?)
}
