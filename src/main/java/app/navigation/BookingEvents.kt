package app.navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import favourites.FavouriteAddressState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** A step of the place-delivery flow that PlaceDeliveryCoordinator asks its screens to show. */
sealed class BookingEvent {
    object OnDeliveryPaymentAuthorizationComplete : BookingEvent()
    object OnDeliveryOrderConfirmationComplete : BookingEvent()
    object OnDeliveryConfirmed : BookingEvent()
    object OnBooking : BookingEvent()
    object OnBookingSummary : BookingEvent()
    object ClearOrder : BookingEvent()
    object OnPrebookingTime : BookingEvent()
    data class OnPickupLocation(val favourite: DomainFavourite?) : BookingEvent()
    object OnOrderSummary : BookingEvent()
    object OnBookingDetails : BookingEvent()
    object OnPromotion : BookingEvent()
    object OnRating : BookingEvent()
    object OnBuyBooking : BookingEvent()
    class OnDestinationConfirmed : BookingEvent()
    object OnPaymentMethods : BookingEvent()
    data class OnAddCreditCard(val card: DomainCard) : BookingEvent()
}

/** The place-delivery flow's event bus: the coordinator emits its steps and the params its screens were opened with. */
class BookingEvents {
    private val _events = MutableSharedFlow<BookingEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<BookingEvent> = _events.asSharedFlow()

    private val _params = MutableStateFlow<FavouriteAddressState.EventData?>(null)
    val params: StateFlow<FavouriteAddressState.EventData?> = _params.asStateFlow()

    /** Emits without suspending (from the UI thread); an event finding the buffer full is dropped. */
    fun emitEventAsync(event: BookingEvent) {
        _events.tryEmit(event)
    }

    fun submit(params: FavouriteAddressState.EventData) {
        _params.value = params
    }
}
