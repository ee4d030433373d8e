package app.payment

import paymentmethod.PaymentMethod

/** No payment method chosen yet. */
object EmptyPaymentMethod : PaymentMethod {
    override val id = ""
    override val canUseForBooking = false
}
