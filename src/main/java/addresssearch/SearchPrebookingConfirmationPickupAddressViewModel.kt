package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingPickupBindings
import app.callbacks.FavouriteRemoveForwarder
import app.callbacks.PaymentEventForwarder
import app.callbacks.RefreshAdapter
import app.callbacks.ViewModelLaunchTask
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search when in Pre-booking Confirmation screen. */
class SearchPrebookingConfirmationPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    refreshAdapter: RefreshAdapter,
    paymentEventForwarder: PaymentEventForwarder,
    favouriteRemoveForwarder: FavouriteRemoveForwarder,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingPickupUseCase,
    private val historyStore: ViewModelLaunchTask,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, refreshAdapter, paymentEventForwarder, favouriteRemoveForwarder) {

    override val title
        get() = getStringFromOwner(R.string.reservation_pickup)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingPickupBindings)
}
