package di

/** Sends the passenger on to authorize the payment of a booking: the server's client secret and the card's payment method. */
fun interface PaymentRedirector {
    fun redirect(authorizationClientSecret: String, authorizationPaymentMethodId: String)
}

/** Leaves the booking sheet's current screen. */
fun interface TripRepository {
    suspend fun show()
}

/** Gives up a booking whose request failed. */
fun interface StaleDetector {
    suspend operator fun invoke()
}
