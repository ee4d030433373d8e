package app.usecase.flightnumber

import app.flight.FlightInfo
import app.result2.Outcome

/** Strategy interface for saving FlightInfo depending on booking state. */
interface FlightInfoSaver {
    suspend fun save(flightInfo: FlightInfo): Outcome
}
