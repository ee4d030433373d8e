/*
 * Specializes the shared address search for changing the destination on the pre-booking
 * confirmation screen. Six arguments are forwarded to SearchAddressViewModel, and the last three
 * drive completion. refresh applies selectedAddress through SelectPrebookingDestinationUseCase,
 * invokes historyStore and then calls requestDismiss. resetState passes navigationHost and
 * PrebookingDestinationBindings to trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingDestinationBindings
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search when in Pre-booking confirmation screen. */
class SearchPrebookingConfirmationDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    stopAdapter: () -> Unit,
    paymentHandlerAdapter: ((FavouriteAddressState) -> Unit)?,
    addressSelectionUpdater: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingDestinationUseCase,
    private val historyStore: () -> Unit,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, stopAdapter, paymentHandlerAdapter, addressSelectionUpdater) {

    /**
     * A getter, so the string is resolved on every read.
     */
    override val title
        get() = getStringFromOwner(R.string.reservation_destination)

    /**
     * The sequence is fixed: the use case first, then historyStore, then requestDismiss.
     */
    override suspend fun refresh() {
        selectionUseCase.invoke(selectedAddress)
        // The callback comes from the constructor and runs only after the selection has been
        // handed to the use case.
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingDestinationBindings)
}
