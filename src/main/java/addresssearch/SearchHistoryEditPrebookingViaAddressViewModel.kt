package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.callbacks.CardActionRunner
import app.callbacks.FavouriteAddHandler
import app.callbacks.MultiActionRunner
import app.callbacks.PaymentCallbackForwarder
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.navigation.ViaNavigationTarget
import app.result.Resource
import app.result2.Outcome
import app.ui.util.getStringFromOwner
import app.usecase.SelectViaUseCase
import analytics.TrackAnalyticsEventUseCase
import ui.dialog.DismissRequestAction

/** ViewModel for stop search when editing a pre-booking from history. */
class SearchHistoryEditPrebookingViaAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    multiActionRunner: MultiActionRunner,
    paymentCallbackForwarder: PaymentCallbackForwarder,
    favouriteAddHandler: FavouriteAddHandler,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectViaUseCase,
    private val historyStore: CardActionRunner,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, multiActionRunner, paymentCallbackForwarder, favouriteAddHandler) {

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

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, ViaNavigationTarget)
}
