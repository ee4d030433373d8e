/*
 * Handles a stop search on the pre-booking confirmation screen; six arguments go to
 * SearchAddressViewModel. refresh may replace the id of selectedAddress with query and then
 * branches on the Outcome of SelectViaUseCase. On EmptyOutcome it invokes historyStore and then
 * requestDismiss. On ErrorOutcome it posts to pageErrorsLive a Resource wrapping a
 * DismissRequestAction bound to requestDismiss, so closing waits on that action. resetState passes
 * navigationHost and PrebookingViaBindings to trackAnalyticsEventAsync.
 */
package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingViaBindings
import autocomplete.AddressAutoCompleteHelper
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteAddressState
import app.callbacks.PaymentEventRelay
import common.Resource
import app.result2.Outcome
import app.ui.util.getStringFromOwner
import app.usecase.SelectViaUseCase
import analytics.TrackAnalyticsEventUseCase
import ui.dialog.DismissRequestAction

/** ViewModel for stop search when in Pre-booking Confirmation screen. */
class SearchPrebookingConfirmationViaAddressViewModel(
    application: Application,
    coroutineDispatchers: AddressAutoCompleteHelper,
    localizedApiClient: LocalizedApiClient,
    resetAdapter: () -> Unit,
    paymentEventRelay: ((FavouriteAddressState) -> Unit)?,
    favouriteLookupCallback: ((DomainFavourite) -> Unit)?,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectViaUseCase,
    private val historyStore: () -> Unit,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, resetAdapter, paymentEventRelay, favouriteLookupCallback) {

    override val title
        get() = getStringFromOwner(R.string.reservation_stop)

    /**
     * Overrides the id of the address sent to the use case when it is non-null. It is public and
     * mutable, so set it before refresh.
     */
    var query: String? = null

    /**
     * Example: query "abc" with a selected address whose id is "x" sends a copy whose id is "abc".
     * A null query sends selectedAddress unchanged. If no address is selected, the result is null
     * whatever query holds.
     */
    override suspend fun refresh() {
        (query?.let { selectedAddress?.copy(id = it) } ?: selectedAddress).let { address ->
            when (selectionUseCase.invoke(address)) {
                is Outcome.EmptyOutcome -> {
                    // Reached only on EmptyOutcome, before requestDismiss.
                    historyStore.invoke()
                    requestDismiss()
                }

                is Outcome.ErrorOutcome ->
                    pageErrorsLive.postValue(Resource(DismissRequestAction(::requestDismiss)))
            }
        }
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingViaBindings)
}
