package com.belronex.core.data.model.pairing

/** The pairing requests and answers of the API server (app.pairing.PairingApi). */
data class CreatePairingIntentRequestBody(val bookingReferenceId: String, val fleetId: String)

data class ValidatePairingIntentRequestBody(val code: String)

data class PairingIntentResponse(val pairingIntentId: String?, val booking: PairingBooking?)

data class PairingBooking(
    val id: String?,
    val reference: String?,
    // A paired trip paid by card: its token, and the payment intent's secret that the card processor authorizes.
    val bookingToken: String? = null,
    val requiresPaymentConfirmation: Boolean = false,
    val paymentSecret: String? = null,
)

data class PairingInfoResponse(
    val bookingReferenceId: String?,
    val fleetId: String?,
    val driver: PairingDriver?,
    val vehicle: PairingVehicle?,
)

data class PairingDriver(val name: String?)

data class PairingVehicle(val make: String?, val model: String?, val plate: String?)

data class PairedBookingRequestBody(
    val paymentMethodType: String,
    val destination: String? = null,
    val destinationLatitude: Double? = null,
    val destinationLongitude: Double? = null,
    // The payment method chosen (a saved card's id), as a booking request names it.
    val paymentMethodId: String? = null,
)
