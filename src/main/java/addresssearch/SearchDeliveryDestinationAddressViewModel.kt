package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.DestinationBindings
import app.callbacks.EventForwardAdapter
import app.callbacks.FavouriteSelectAdapter
import app.callbacks.TipSummaryBuilder
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search in a delivery order. */
class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    tipSummaryBuilder: TipSummaryBuilder,
    eventForwardAdapter: EventForwardAdapter,
    favouriteSelectAdapter: FavouriteSelectAdapter,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectDestinationUseCase,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, tipSummaryBuilder, eventForwardAdapter, favouriteSelectAdapter) {

    override val title
        get() = getStringFromOwner(R.string.order_destination)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        requestDismiss()
    }

    override fun resetState() =
        trackAnalyticsEventAsync(navigationHost, DestinationBindings)
}
