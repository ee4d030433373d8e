/*
 * Places a driver marker on the consumer map for a route stop. It builds marker options from the
 * activity's factory using the location, the stop's bearing and its category. It then adds the
 * marker to the map, tags it with the stop's marker tag and appends it to the activity's overlay
 * marker list.
 */
package app.booking2

import geo.GeoPoint
import app.map.animation.DriverMapMarkerOptions
import app.map.model.RouteStop
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

suspend fun driverMarkerCoroutine(
    activity: BookingActivity,
    location: GeoPoint,
    routeStop: RouteStop
) {
    val markerFactory = activity.markerFactory.value as DriverMapMarkerOptions
    val bearing = routeStop.bearing
    val options: MarkerOptions? =
        markerFactory.createDriverMapMarkerOptions(activity, location, bearing, routeStop.category)
    // If the factory returns null options or the map is absent, no marker is added and nothing is
    // recorded.
    if (options != null) {
        val map: ConsumerGoogleMap? = activity.consumerGoogleMap
        val marker: Marker? = map?.addMarker(options)
        if (marker != null) {
            marker.tag = routeStop.markerTag()
            activity.mapOverlays.markers.add(marker)
        }
    }
}
