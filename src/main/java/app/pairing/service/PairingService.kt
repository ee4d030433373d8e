/*
 * Declares synchronous pairing operations: confirm and state queries return only an empty outcome,
 * while fetching returns pairing records.
 */
package app.pairing.service

import app.result2.Outcome.EmptyOutcome
import app.result2.Result
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import model.PairingConfirmation

interface PairingService {
    fun confirmPairing(pairingConfirmation: PairingConfirmation): EmptyOutcome
    fun getPairingState(): EmptyOutcome
    fun fetchPairingInfo(): Result<List<DomainPairingInfo>>
}
