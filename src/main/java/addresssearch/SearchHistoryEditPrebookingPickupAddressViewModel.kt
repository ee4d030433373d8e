package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.callbacks.FavouriteDeleteHandler
import app.callbacks.MultiStepLauncher
import app.callbacks.PaymentStatusListener
import app.coroutines.CoroutineDispatchers
import app.dialog2.trackAnalyticsEventAsync
import app.di2.NoArgActionCallback
import app.navigation.PickupNavigationTarget
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search when editing a pre-booking from history. */
class SearchHistoryEditPrebookingPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    noArgActionCallback: NoArgActionCallback,
    paymentStatusListener: PaymentStatusListener,
    favouriteDeleteHandler: FavouriteDeleteHandler,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingPickupUseCase,
    private val historyStore: MultiStepLauncher,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, noArgActionCallback, paymentStatusListener, favouriteDeleteHandler) {

    override val title
        get() = getStringFromOwner(R.string.reservation_pickup)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PickupNavigationTarget)
}
