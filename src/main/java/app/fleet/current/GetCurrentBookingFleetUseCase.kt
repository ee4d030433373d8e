/*
 * Holds the in-memory current-booking use case and the pairing service, and declares no methods.
 */
package app.fleet.current

import app.pairing.service.PairingService
import booking.memory.CurrentBookingFromMemoryUseCase

class GetCurrentBookingFleetUseCase(
    private val currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    private val currentFleetsRepository: PairingService,
)
