package app.delivery.order

/** The delivery's recipient and order reference, as the delivery form gives them. */
data class AddressRequest(val name: String, val orderReference: String?)
