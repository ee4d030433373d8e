/*
 * Keeps a PairingService as its fleets source and declares no methods.
 */
package app.fleet

import app.pairing.service.PairingService

class GetCurrentFleetsUseCase(private val currentFleetsRepository: PairingService)
