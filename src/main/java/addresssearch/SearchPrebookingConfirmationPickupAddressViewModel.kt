/*
 * Specializes the shared address search for changing the pickup on the pre-booking confirmation
 * screen. The first six arguments go unchanged to SearchAddressViewModel. refresh applies
 * selectedAddress through SelectPrebookingPickupUseCase, invokes historyStore and then calls
 * requestDismiss. resetState passes navigationHost and PrebookingPickupBindings to
 * trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingPickupBindings
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search when in Pre-booking Confirmation screen. */
class SearchPrebookingConfirmationPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    refreshAdapter: () -> Unit,
    paymentEventForwarder: ((FavouriteAddressState) -> Unit)?,
    favouriteRemoveForwarder: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingPickupUseCase,
    private val historyStore: () -> Unit,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, refreshAdapter, paymentEventForwarder, favouriteRemoveForwarder) {

    /**
     * A getter, so the resource string is looked up on each access.
     */
    override val title
        get() = getStringFromOwner(R.string.reservation_pickup)

    /**
     * The use case runs first, then historyStore, and requestDismiss comes last.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingPickupBindings)
}
