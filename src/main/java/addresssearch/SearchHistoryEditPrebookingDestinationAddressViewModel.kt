/*
 * Specializes the shared address search for picking a destination while a pre-booking from history
 * is edited. Six arguments are forwarded to SearchAddressViewModel, and the last three drive
 * completion. refresh applies selectedAddress through SelectPrebookingDestinationUseCase, runs the
 * historyStore callback and then calls requestDismiss. resetState passes navigationHost and
 * DestinationNavigationTarget to trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import app.bindings.DestinationNavigationTarget
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search when editing a pre-booking from history. */
class SearchHistoryEditPrebookingDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    screenStartAdapter: () -> Unit,
    eventHandlerAdapter: ((FavouriteAddressState) -> Unit)?,
    favouriteSelectHandler: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingDestinationUseCase,
    private val historyStore: () -> Unit,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, screenStartAdapter, eventHandlerAdapter, favouriteSelectHandler) {

    /**
     * A getter, so the string is looked up on every read.
     */
    override val title
        get() = getStringFromOwner(R.string.reservation_destination)

    /**
     * The steps run in a fixed order: the use case first, then historyStore, then requestDismiss.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        // historyStore is a callback supplied by whoever builds this ViewModel. It runs only after
        // the use case has been invoked.
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, DestinationNavigationTarget)
}
