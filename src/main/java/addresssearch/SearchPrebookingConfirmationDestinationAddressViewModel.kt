package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PrebookingDestinationBindings
import app.callbacks.AddressSelectionUpdater
import app.callbacks.PaymentHandlerAdapter
import app.coroutines.CoroutineDispatchers
import app.di2.PrebookingConfirmationCallback
import app.di2.StopAdapter
import app.dialog2.trackAnalyticsEventAsync
import app.ui.util.getStringFromOwner
import app.usecase.SelectPrebookingDestinationUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for destination search when in Pre-booking confirmation screen. */
class SearchPrebookingConfirmationDestinationAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    stopAdapter: StopAdapter,
    paymentHandlerAdapter: PaymentHandlerAdapter,
    addressSelectionUpdater: AddressSelectionUpdater,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPrebookingDestinationUseCase,
    private val historyStore: PrebookingConfirmationCallback,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, stopAdapter, paymentHandlerAdapter, addressSelectionUpdater) {

    override val title
        get() = getStringFromOwner(R.string.reservation_destination)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        historyStore.invoke()
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PrebookingDestinationBindings)
}
