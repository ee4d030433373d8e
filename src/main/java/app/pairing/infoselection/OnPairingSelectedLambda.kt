/*
 * Wraps one chosen trip and, when invoked, has the view model request a pairing intent for it.
 */
package app.pairing.infoselection

import com.belronex.core.domain.model.pairing.DomainPairingInfo

@JvmSuppressWildcards
internal class OnPairingSelectedLambda(
    private val viewModel: PairingInfoSelectionViewModel,
    private val pairingInfo: DomainPairingInfo,
) {
    suspend operator fun invoke() {
        viewModel.confirmPairingInfo(pairingInfo)
    }
}
