/*
 * Specializes the shared address search for choosing a delivery pickup. The first six arguments go
 * unchanged to SearchAddressViewModel. refresh applies selectedAddress through SelectPickupUseCase
 * and then calls requestDismiss, and resetState passes navigationHost and PickupBindings to
 * trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PickupBindings
import favourites.FavouriteAddressState
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search in a delivery order. */
class SearchDeliveryPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    lifecycleAdapter: () -> Unit,
    eventRelayAdapter: ((FavouriteAddressState) -> Unit)?,
    deliveryPickupRepository: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPickupUseCase,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, lifecycleAdapter, eventRelayAdapter, deliveryPickupRepository) {

    /**
     * A getter, so the string is resolved on each read rather than cached.
     */
    override val title
        get() = getStringFromOwner(R.string.order_pickup)

    /**
     * The selection is handed to the use case first, so it has been invoked by the time
     * requestDismiss asks the screen to close.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PickupBindings)
}
