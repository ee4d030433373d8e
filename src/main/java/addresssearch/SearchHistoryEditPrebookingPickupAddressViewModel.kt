/*
 * Specializes the shared address search for picking a pickup while a pre-booking from history is
 * edited. Six arguments go unchanged to SearchAddressViewModel. refresh applies selectedAddress
 * through SelectPrebookingPickupUseCase, runs historyStore and then calls requestDismiss.
 * resetState passes navigationHost and PickupNavigationTarget to trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import app.bindings.PickupNavigationTarget
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search when editing a pre-booking from history. */
class SearchHistoryEditPrebookingPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    noArgActionCallback: () -> Unit,
    paymentStatusListener: ((FavouriteAddressState) -> Unit)?,
    favouriteDeleteHandler: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingPickupUseCase,
    private val historyStore: () -> Unit,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, noArgActionCallback, paymentStatusListener, favouriteDeleteHandler) {

    /**
     * A getter, so the resource string is resolved on each access.
     */
    override val title
        get() = getStringFromOwner(R.string.reservation_pickup)

    /**
     * The order is fixed: the use case first, then the historyStore callback, and only then
     * requestDismiss.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PickupNavigationTarget)
}
