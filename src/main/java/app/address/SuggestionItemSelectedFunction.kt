package app.address

import androidx.lifecycle.viewModelScope
import app.address.list.AddressModel
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.launch

/** A found address chosen from the list: it fills the current field, and the selection is completed. */
internal fun DestinationViewModel.onSuggestionItemSelected(id: String) {
    val item = findItemById(id) as? AddressModel ?: return
    when (currentFieldType) {
        AddressFieldType.ORIGIN -> currentDestination.pickup = item.address
        AddressFieldType.DESTINATION -> currentDestination.destination = item.address
        else -> updateSelectedAddress(item.address)
    }
    selectFieldType(null)
    if (!completeSelection()) viewModelScope.launch { onSuggestionDetails() } // the route so far kept (a turn showed the old pickup), as the first commit's AddressSelectionAdapter does
}
