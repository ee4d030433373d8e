package formvalidation

import app.flight.FlightInfo
import validation.FlightInfoValidator

/** The flight info form can be sent when the flight info it makes is valid. */
class FormValidator(private val validator: FlightInfoValidator) {
    fun isValid(flightInfo: FlightInfo?): Boolean = validator.isValid(flightInfo)
}
