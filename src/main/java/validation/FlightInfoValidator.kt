package validation

import app.flight.FlightInfo

/** A flight info is complete when it names its flight (a number such as BA123). */
class FlightInfoValidator {
    fun isValid(flightInfo: FlightInfo?): Boolean = flightInfo?.number?.matches(Regex("[A-Z0-9]{2}\\d{1,4}[A-Z]?")) == true
}
