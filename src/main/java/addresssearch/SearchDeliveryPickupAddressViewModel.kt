package addresssearch

import android.app.Application
import app.api.LocalizedApiClient
import app.bindings.PickupBindings
import app.callbacks.EventRelayAdapter
import app.coroutines.CoroutineDispatchers
import app.di2.LifecycleAdapter
import app.dialog2.trackAnalyticsEventAsync
import app.repository.DeliveryPickupRepository
import app.ui.util.getStringFromOwner
import app.usecase.SelectPickupUseCase
import analytics.TrackAnalyticsEventUseCase

/** ViewModel for pickup search in a delivery order. */
class SearchDeliveryPickupAddressViewModel(
    application: Application,
    coroutineDispatchers: CoroutineDispatchers,
    localizedApiClient: LocalizedApiClient,
    lifecycleAdapter: LifecycleAdapter,
    eventRelayAdapter: EventRelayAdapter,
    deliveryPickupRepository: DeliveryPickupRepository,
    private val navigationHost: TrackAnalyticsEventUseCase,
    private val selectionUseCase: SelectPickupUseCase,
) : SearchAddressViewModel(application, coroutineDispatchers, localizedApiClient, lifecycleAdapter, eventRelayAdapter, deliveryPickupRepository) {

    override val title
        get() = getStringFromOwner(R.string.order_pickup)

    override suspend fun onSelection() {
        selectionUseCase.invoke(selectedAddress)
        requestDismiss()
    }

    override fun resetState() = trackAnalyticsEventAsync(navigationHost, PickupBindings)
}
