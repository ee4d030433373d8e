/*
 * Base for the edit favourite screens. The title depends on the favourite type, and refresh
 * publishes the selected address and hands the type and address pair to the listener passed to the
 * constructor.
 */
package favourites.address

import android.app.Application
import app.api.LocalizedApiClient
import app.ui.util.getStringFromOwner
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.FavouriteUseCase
import analytics.TrackAnalyticsEventUseCase

abstract class FavouriteAddressEditViewModel(
    application: Application,
    favouritesRepository: FavouriteUseCase,
    dispatchers: AddressAutoCompleteHelper,
    api: LocalizedApiClient,
    clearCallback: () -> Unit,
    eventDispatcher: TrackAnalyticsEventUseCase,
    favouriteListener: (DomainFavouriteType, DomainAddress) -> Unit
) : FavouriteAddressBaseViewModel(application, dispatchers, api, clearCallback, favouritesRepository, eventDispatcher) {

    /**
     * This keeps the constructor listener so refresh can report each confirmed edit.
     */
    private val favouriteListener: (DomainFavouriteType, DomainAddress) -> Unit = favouriteListener

    override val title: String get() =
        when (favouriteType) {
            DomainFavouriteType.HOME -> getStringFromOwner(this, R.string.edit_home_title)
            DomainFavouriteType.WORK -> getStringFromOwner(this, R.string.edit_work_title)
            else -> getStringFromOwner(this, R.string.edit_custom_address_title)
        }

    override suspend fun refresh() {
        // Both values are copied to locals so the null check below smart-casts them to non-null
        // for the listener call.
        val type = favouriteType
        val address = selectedAddress
        // If the type or the address is missing, nothing is posted and the listener is not called.
        if (type == null || address == null) {
            return
        }
        addressLiveData.postValue(selectedAddress)
        // This is called synchronously right after posting, so it runs before observers receive
        // the address.
        favouriteListener.invoke(type, address)
    }
}
