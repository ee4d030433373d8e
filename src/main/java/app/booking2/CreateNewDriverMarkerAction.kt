/*
 * Adds a driver marker to the activity's map, replacing the stored vehicle marker.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoPoint

class CreateNewDriverMarkerAction(private val activity: BookingActivity, private val markerModel: GeoPoint?, private val zIndex: Float?, private val title: String?) {
    suspend operator fun invoke() {
        // A null markerModel returns early, leaving the stored options and the current marker
        // unchanged.
        activity.markerOptions = activity.driverMapMarkerOptions.createDriverMapMarkerOptions(
            activity,
            markerModel ?: return,
            zIndex,
            title
        )
        activity.markerOptions?.let {
            activity.consumerGoogleMap?.addMarker(it)
                ?.let { driverMarker ->
                    activity.mapOverlays.vehicleMarker?.remove()
                    activity.mapOverlays.vehicleMarker =
                        driverMarker
                }
        }
    }
}
