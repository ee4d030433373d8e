/*
 * Forwards a route marker to the activity's static helper that shows the fleet session on the map.
 */
package app.booking2

import app.map.model.RouteMarkerModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

suspend fun setupMapUiCoroutine(activity: BookingActivity, routeMarker: RouteMarkerModel) {
    BookingActivity.showGoogleFleetSessionOnMap(activity, routeMarker)
}
