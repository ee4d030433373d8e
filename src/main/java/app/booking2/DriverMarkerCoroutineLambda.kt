package app.booking2

import app.map.model.RouteStop
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that puts a vehicle's new marker on the map ([driverMarkerCoroutine]), in the shape that
 * RouteMarkersUpdater launches it in the activity's lifecycle scope (its last argument, the completion, is unused).
 */
class DriverMarkerCoroutine(
    private val activity: BookingActivity,
    private val location: GeoPoint,
    private val routeStop: RouteStop,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = driverMarkerCoroutine(activity, location, routeStop)
}
