package app.booking.prebooking

/** A payment method picked for the prebooking instead of the one that failed: its type (`google_pay`, a card...). */
sealed class PaymentMethod {
    data class Method(val type: String) : PaymentMethod()
}
