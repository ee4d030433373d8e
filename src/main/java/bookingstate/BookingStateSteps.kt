package bookingstate

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import geo.GeoPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import map.AddressMarker
import map.LabelPosition
import map.MapState
import resource.Resource

/** Where the booking map starts: the device's position, or the operator's default one (the first commit's FirstMapLocation). */
typealias StartLocation = app.booking2.FirstMapLocation

/** Run once the booking screen's view model is created: finds where the map starts. */
class StartupCoroutine(private val viewModel: BookingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resolveStartLocation()
    }
}

/** Draws a booking: the placed booking's trip, or the addresses chosen so far. */
class RenderBookingCoroutine(
    private val viewModel: BookingViewModel,
    private val booking: booking.BookingDetails,
    private val previousBooking: booking.BookingDetails?,
    private val isRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the pickup's address again (setupUiBasedOnCurrentBookingState showed it as being looked up): its loading ended
        booking.pickup?.description?.let { viewModel.updateSearchQuery(it, false) }
        val mapState = if (booking.bookingId != null) {
            viewModel.buildActiveBookingMapState(booking, previousBooking)
        } else {
            viewModel.fetchBookingDetails(booking, booking.destination != null, booking.destination == null)
        }
        viewModel.publishState(mapState)
    }
}

class PublishMapStateCoroutine(private val viewModel: BookingViewModel, private val mapState: MapState) :
    suspend (CoroutineScope) -> Unit {
    // The first commit's UpdateMapStateAction: the map state emitted on the view model's map-state flow.
    override suspend fun invoke(scope: CoroutineScope) = app.booking2.UpdateMapStateAction(viewModel, mapState)()
}

class FetchStopsCoroutine(private val viewModel: BookingViewModel) : suspend (CoroutineScope) -> List<DomainAddress>? {
    override suspend fun invoke(scope: CoroutineScope): List<DomainAddress>? = viewModel.bookingDetails.stops
}

class ShowStopsCountCoroutine(
    private val viewModel: BookingViewModel,
    private val stops: List<DomainAddress>?,
    private val count: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value.copy(stopsCount = count)
    }
}

/** Shows [query] as the pickup marker's label; while [isLoading], the address is being looked up. */
class SearchQueryMarkerUpdate(
    private val query: String?,
    private val viewModel: BookingViewModel,
    private val isLoading: Boolean,
) : (AddressMarker) -> AddressMarker {
    override fun invoke(marker: AddressMarker): AddressMarker {
        viewModel.isLoading.set(isLoading)
        return marker.copy(description = query ?: "", isLoading = isLoading)
    }
}

/** The label goes on the side away from the other end of the route. */
class LabelPositionResolver {
    operator fun invoke(from: GeoPoint, to: GeoPoint): LabelPosition? = when {
        to.latitude > from.latitude -> LabelPosition.BOTTOM
        to.latitude < from.latitude -> LabelPosition.TOP
        else -> null
    }
}

/** Once the pickup's address is looked up, tells the map the pickup's coordinates. */
class LocationInfoCompletionHandler(
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val bounceMap: Boolean,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause is CancellationException) return
        viewModel.coordinatesFetchedLiveData.postValue(
            Resource(BookingEvent.CoordinatesFetchedEvent(GeoPoint(latitude, longitude), bounceMap))
        )
    }
}

class DestinationMarkerClick(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.markerSelectedLiveData.postValue(
        Resource(BookingEvent.OnMarkerSelectedEvent(viewModel.bookingDetails.destination))
    )
}

class StopMarkerClick(private val kind: Int, private val viewModel: BookingViewModel, private val address: DomainAddress) :
    () -> Unit {
    override fun invoke() =
        viewModel.markerSelectedLiveData.postValue(Resource(BookingEvent.OnMarkerSelectedEvent(address)))
}
