package data

/** The prices of the rides offered; the booking screen holds it. */
class PriceRepository {
    /** A Google Pay payment method for [amount]: Google Pay is never ready here (its stand-in), so none is created. */
    fun createGooglePayPaymentMethod(amount: Double?) = Unit
}
