package app.delivery.order

import app.result2.Outcome

/** Keeps the recipient and order reference of the delivery being ordered; a delivery needs the recipient's name. */
class DeliveryDetailsRepository {
    var details: AddressRequest? = null

    fun fetch(request: AddressRequest?): Outcome {
        if (request == null || request.name.isBlank()) return Outcome.ErrorOutcome()
        details = request
        return Outcome.EmptyOutcome
    }
}
