package app.pairing.usecase

import app.pairing.PairingRepository

/** The pairing read from the pairing repository (FlightInfoModule provides it); nothing calls it yet. */
class GetPairingUseCase(private val pairingRepository: PairingRepository)
