package app.payment.confirmation

/**
 * Whether the passenger confirmed the booking's payment: a Likuma card's trip type chosen in the offer screen's payment prompt
 * (a saved processor card is authorized after booking instead), or Google Pay's payment data given.
 */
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
