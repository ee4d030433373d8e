package app.payment.confirmation

/** Whether the passenger confirmed paying the booking with the chosen card (the offer screen's payment prompt). */
class PaymentConfirmationUseCase {
    private var confirmed = false

    fun isConfirmed(): Boolean = confirmed

    fun confirm() {
        confirmed = true
    }

    fun reset() {
        confirmed = false
    }
}
