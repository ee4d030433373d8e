/*
 * Shared state for favourite-address screens built on the address search view model. It holds the
 * favourite type being edited and a LiveData for the chosen address, which subclasses post from
 * refresh. initFavouriteType should run first, because it fixes the type and then calls onStarted.
 */
package favourites.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LocalizedApiClient
import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import analytics.TrackAnalyticsEventUseCase
import addresssearch.SearchAddressViewModel
import app.dialog2.trackAnalyticsEventAsync
import addressevents.ResetEvent
import app.dialog2.FavouriteUseCase
import favourites.FavouriteAddressState
import autocomplete.AddressAutoCompleteHelper

abstract class FavouriteAddressBaseViewModel(
    application: Application,
    dispatchers: AddressAutoCompleteHelper,
    api: LocalizedApiClient,
    clearCallback: () -> Unit,
    private val favouritesRepository: FavouriteUseCase,
    private val eventDispatcher: TrackAnalyticsEventUseCase,
) : SearchAddressViewModel(application, dispatchers, api, clearCallback, null, null) {

    /**
     * This stays null until initFavouriteType sets it. The subclasses' titles treat null like
     * CUSTOM.
     */
    var favouriteType: DomainFavouriteType? = null
    val addressLiveData: MutableLiveData<DomainAddress> = MutableLiveData<DomainAddress>()

    /**
     * The override does not call the parent's resetState. It only sends the reset analytics event.
     */
    override fun resetState() {
        trackAnalyticsEventAsync(eventDispatcher, ResetEvent)
    }

    fun initFavouriteType(type: DomainFavouriteType?) {
        // Without an explicit type, the stored favourite state decides, falling back to CUSTOM.
        this.favouriteType = type ?: run {
            // A success whose data is not EventData, or whose type is null, also resolves to
            // CUSTOM. An error does the same.
            when (val result = favouritesRepository()) {
                is Result.Success -> (result.data as? FavouriteAddressState.EventData)?.favouriteType ?: DomainFavouriteType.CUSTOM
                is Result.Error -> DomainFavouriteType.CUSTOM
            }
        }
        // onStarted runs only after favouriteType is assigned, so anything it triggers reads the
        // resolved type.
        onStarted()
    }
}
