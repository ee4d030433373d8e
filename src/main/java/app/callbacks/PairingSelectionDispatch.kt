package app.callbacks

import app.pairing.infoselection.PairingInfoSelectionViewModel
import com.belronex.core.domain.model.pairing.DomainPairingInfo

/**
 * Once a picked trip's confirmation is done (PairingSelectAdapter), the selection becomes [pairingInfo]
 * (null: none) and the suggestions are listed again, clickable while nothing is selected.
 */
fun PairingInfoSelectionViewModel.dispatchAction(pairingInfo: DomainPairingInfo?) {
    selectedPairingInfo = pairingInfo
    suggestions.postValue(toSuggestionItems(allSuggestions))
}
