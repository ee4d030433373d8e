package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.callbacks.EventHandlerAdapter
import app.callbacks.FavouriteSelectHandler
import app.callbacks.LoaderAdapter
import app.callbacks.ScreenStartAdapter
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.navigation.DestinationNavigationTarget
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search when editing a pre-booking from history. */
class SearchHistoryEditPrebookingDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    screenStartAdapter: ScreenStartAdapter,
    eventHandlerAdapter: EventHandlerAdapter,
    favouriteSelectHandler: FavouriteSelectHandler,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingDestinationUseCase,
    private val historyStore: LoaderAdapter,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, screenStartAdapter, eventHandlerAdapter, favouriteSelectHandler) {

    override val title
        get() = getStringFromOwner(R.string.reservation_destination)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, DestinationNavigationTarget)
}
