package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingViaBindings
import app.callbacks.ScreenStartAdapter
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.di2.FavouriteLookupCallback
import app.di2.ResetAdapter
import app.callbacks.PaymentEventRelay
import app.result.Resource
import app.result2.Outcome
import app.ui.util.getStringFromOwner
import app.usecase.SelectViaUseCase
import analytics.TrackAnalyticsEventUseCase
import ui.dialog.DismissRequestAction

/** ViewModel for stop search when in Pre-booking Confirmation screen. */
class SearchPrebookingConfirmationViaAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    resetAdapter: ResetAdapter,
    paymentEventRelay: PaymentEventRelay,
    favouriteLookupCallback: FavouriteLookupCallback,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectViaUseCase,
    private val historyStore: ScreenStartAdapter,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, resetAdapter, paymentEventRelay, favouriteLookupCallback) {

    override val title
        get() = getStringFromOwner(R.string.reservation_stop)

    var query: String? = null

    override suspend fun onSelection() {
        (query?.let { selectedAddress?.copy(name = it) } ?: selectedAddress).let { address ->
            when (selectionUseCase.invoke(address)) {
                is Outcome.EmptyOutcome -> {
                    historyStore.invoke()
                    requestDismiss()
                }

                is Outcome.ErrorOutcome ->
                    pageErrorsLive.postValue(Resource(DismissRequestAction(::requestDismiss, 1)))
            }
        }
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingViaBindings)
}
