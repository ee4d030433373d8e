/*
 * Refetches suggestions for the current field with an empty query, showing loading only on forced
 * reload.
 */
package app.address

import com.belronex.core.presentation.AddressFieldType

internal suspend fun DestinationViewModel.refreshSuggestions(forceReloadList: Boolean) {
    fetchSuggestions(
        query = "",
        showLoading = forceReloadList,
        isPickup = currentFieldType == AddressFieldType.ORIGIN,
    )
}
