package app.pairing.destination

import addresssearch.SearchAddressViewModel
import android.app.Application
import app.api.LocalizedApiClient
import app.ui.util.getStringFromOwner
import app.usecase.SelectDestinationUseCase
import autocomplete.AddressAutoCompleteHelper
import com.belronex.passengerapp.R

/** The pairing finalization's destination search: the address chosen becomes the paired trip's destination. */
class DestinationViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    onDismiss: () -> Unit,
    private val selectDestination: SelectDestinationUseCase,
    /** The destination chosen: the finalization told (the first commit's DestinationSelectorFactory hands it app.callbacks.LaunchAction). */
    private val onDestinationSelected: () -> Unit = {},
) : SearchAddressViewModel(application, addressAutoCompleteHelper, localizedApiClient, onDismiss, null, null) {

    override val title
        get() = getStringFromOwner(R.string.destination)

    override suspend fun refresh() {
        selectDestination(selectedAddress)
        onDestinationSelected()
        requestDismiss()
    }

    override fun resetState() = Unit
}
