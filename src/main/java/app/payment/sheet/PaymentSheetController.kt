package app.payment.sheet

import resolver.AddressResolver

/** Shows the booking's payment-method sheet (the offer screen's payment method cell opens it). */
class PaymentSheetController(private val tokenResolver: AddressResolver, private val showSheet: () -> Unit) {
    fun show() = showSheet()

    /** The payment method a Google Pay token stands for (GooglePayIntentCoroutine). */
    suspend fun resolveToken(paymentToken: String) = tokenResolver.resolve(paymentToken)
}
