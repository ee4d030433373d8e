/*
 * Confirm step for adding a favourite address. The title follows the favourite type, and refresh
 * publishes the selected address and then notifies the optional confirm callback.
 */
package favourites.address

import android.app.Application
import app.api.LocalizedApiClient
import app.ui.util.getStringFromOwner
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import autocomplete.AddressAutoCompleteHelper
import app.callbacks.ClearCallback
import app.callbacks.ViewStateAction
import app.dialog2.FavouriteUseCase
import analytics.TrackAnalyticsEventUseCase

class FavouriteAddressConfirmViewModel(
    application: Application,
    favouritesRepository: FavouriteUseCase,
    dispatchers: AddressAutoCompleteHelper,
    api: LocalizedApiClient,
    clearCallback: ClearCallback,
    eventDispatcher: TrackAnalyticsEventUseCase,
    val confirmCallback: ViewStateAction?
) : FavouriteAddressBaseViewModel(application, dispatchers, api, { clearCallback() }, favouritesRepository, eventDispatcher) {

    // This is computed on every read, so it follows later changes to favouriteType. Null and
    // CUSTOM both use the custom title.
    override val title: String get() =
        when (favouriteType) {
            DomainFavouriteType.HOME -> getStringFromOwner(this, R.string.add_home_title)
            DomainFavouriteType.WORK -> getStringFromOwner(this, R.string.add_work_title)
            else -> getStringFromOwner(this, R.string.add_custom_title)
        }

    override suspend fun refresh() {
        // postValue makes this safe to call off the main thread. Observers receive the value
        // later, on the main thread.
        addressLiveData.postValue(selectedAddress)
        // Because postValue is asynchronous, this callback can run before observers have seen the
        // new address.
        confirmCallback?.invoke()
    }
}
