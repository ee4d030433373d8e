/*
 * Specializes the shared address search for choosing a delivery destination. The first six
 * constructor arguments go unchanged to SearchAddressViewModel. The class adds a title, a refresh
 * that applies selectedAddress through SelectDestinationUseCase and then calls requestDismiss, and
 * a resetState that passes navigationHost and DestinationBindings to trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.DestinationBindings
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search in a delivery order. */
class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    tipSummaryBuilder: () -> Unit,
    eventForwardAdapter: ((FavouriteAddressState) -> Unit)?,
    favouriteSelectAdapter: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectDestinationUseCase,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, tipSummaryBuilder, eventForwardAdapter, favouriteSelectAdapter) {

    /**
     * A getter, so the resource string is looked up again on every read instead of being stored
     * once.
     */
    override val title
        get() = getStringFromOwner(R.string.order_destination)

    /**
     * The use case is invoked before requestDismiss. selectedAddress is passed as it stands, with
     * no null check here.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        requestDismiss()
    }

    override fun resetState() =
        trackAnalyticsEventAsync(navigationHost, DestinationBindings)
}
