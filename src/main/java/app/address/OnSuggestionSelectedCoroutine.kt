/*
 * Resolves a picked suggestion's place reference to an address, stores it in the field being
 * edited and persists the destination; if resolution fails, a dismiss request is posted to the
 * dialog events instead.
 */
package app.address

import app.addressfield.DestinationAddressField
import app.addressfield.PickupAddressField
import app.addresslist.SuggestionItem
import app.resource.Resource
import app.result2.Result
import ui.dialog.DismissRequestAction

internal suspend fun DestinationViewModel.onSuggestionSelected(suggestion: SuggestionItem) {
    val addressResult = analyticsTracker.fetchLocalized(params = suggestion.placeReference)
    when (addressResult) {
        is Result.Success -> {
            val fieldType = currentFieldType
            // Fields other than pickup and destination go through updateSelectedAddress.
            when (fieldType) {
                PickupAddressField -> currentDestination.pickup = addressResult.data
                DestinationAddressField -> currentDestination.destination = addressResult.data
                else -> updateSelectedAddress(addressResult.data)
            }
            persistDestination()
        }
        is Result.Error -> {
            dialogEvents.postValue(Resource(data = DismissRequestAction()))
        }
    }
}
