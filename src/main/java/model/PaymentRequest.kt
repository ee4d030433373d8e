package model

/** A request about a booking's payment: confirming the booking, or authorizing its payment. */
data class PaymentRequest(val bookingId: String = "")
