package model

/** The passenger's confirmation of a pairing, sent through app.pairing.service.PairingService.confirmPairing. */
class PairingConfirmation
