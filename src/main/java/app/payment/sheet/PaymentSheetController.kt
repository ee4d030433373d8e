package app.payment.sheet

/** Shows the booking's payment-method sheet (the offer screen's payment method cell opens it). */
class PaymentSheetController(private val showSheet: () -> Unit) {
    fun show() = showSheet()
}
