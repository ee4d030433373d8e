package paymentupdate

/** Tells the screens that show the current payment method that it changed. */
class PaymentMethodUpdater(private val onUpdate: () -> Unit) {
    fun update() = onUpdate()
}
