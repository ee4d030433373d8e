/*
 * Holds optional flight details, with every field defaulting to null; toString labels the output
 * DomainFlightInfo rather than FlightInfo.
 */
package app.flight

import java.time.ZonedDateTime

data class FlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTime: ZonedDateTime? = null,
    val terminal: String? = null
) {

    override fun toString(): String =
        "DomainFlightInfo(number=$number, airline=$airline, arrivalTime=$arrivalTime, terminal=$terminal)"
}
