package app.address

import com.belronex.core.presentation.AddressRequest

/** Drops the stop's field and its address, and republishes the fields and the booking's stops. */
internal fun DestinationViewModel.removeVia(placeId: String) {
    if (suggestionsState.value.isNotEmpty()) {
        entries.removeAt(entries.indexOfFirst { it.first.inputField.tag == AddressRequest(placeId) })
        suggestionsState.value = entries.map { it.first }
        currentDestination.viaAddresses = entries.mapNotNull { it.second }
    }
    currentFieldType = null
    selectFieldType(null)
    updateUiState()
}
