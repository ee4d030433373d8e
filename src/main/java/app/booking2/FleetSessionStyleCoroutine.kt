/*
 * Restyles the journey-sharing map and shows a route's session on it. It first resets the map. If
 * the route has a session and the activity has a consumer controller, it sets polyline and marker
 * styles on the controller's ConsumerMapStyle and then shows the session. It returns Unit whenever
 * a session exists, even without a controller, and null when there is none.
 */
package app.booking2

import app.map.model.RouteMarkerModel
import app.theme.ThemeColors
import app.ui.util.ColorConversions as ViewExtensionsKt
import app.util.Dimensions
import app.compose.ui.bitmapDescriptorFromVector
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

suspend fun fleetSessionStyleCoroutine(
    activity: BookingActivity,
    routeMarker: RouteMarkerModel
): Unit? {
    BookingActivity.resetMap(activity, true, 2)
    val session = routeMarker.session
    if (session != null) {
        val journeySharingSession: JourneySharingSession = session.journeySharingSession
        // With no controller, nothing is styled or shown, but the function still returns Unit.
        if (activity.raltaRaController != null) {
            BookingActivity.resetMap(activity, true, 2)
            val controller: ConsumerController? = activity.raltaRaController
            if (controller != null) {
                val consumerMapStyle: ConsumerMapStyle = controller.consumerMapStyle
                val options = PolylineOptions()
                // These are three theme colours; the third, read below, is used only for
                // comparison in choosing the route colour.
                val primaryColor = ViewExtensionsKt.toComposeColor(ThemeColors.resolveAttribute(activity, 2130903342))
                val fallbackColor = ViewExtensionsKt.toComposeColor(ThemeColors.resolveAttribute(activity, 2130903333))
                // If the first colour differs from the third, the second colour is used; only when
                // the first and third match is the first kept.
                val routeColor = if (!ThemeColors.isSameColor(
                        primaryColor,
                        ViewExtensionsKt.toComposeColor(ThemeColors.resolveAttribute(activity, 2130903356))
                    )
                ) fallbackColor else primaryColor
                // Polyline style 1 gets the chosen colour, a width of 6 dp converted to pixels,
                // round caps at both ends and visibility on.
                consumerMapStyle.setPolylineStyleOptions(
                    1, options.color(ViewExtensionsKt.toArgb(routeColor)).width(Dimensions.dpToPx(6)).startCap(RoundCap()).endCap(
                        RoundCap()
                    ).jointType(2).visible(true)
                )
                // Polyline style 2 is set to invisible.
                consumerMapStyle.setPolylineStyleOptions(2, PolylineOptions().visible(false))
                // Marker style 1 reuses the icon from the activity's marker options, centred on
                // its position by the 0.5, 0.5 anchor, and is set only when those options exist.
                val markerOptions: MarkerOptions? = activity.markerOptions
                if (markerOptions != null) {
                    consumerMapStyle.setMarkerStyleOptions(
                        1, MarkerOptions().icon(markerOptions.icon).visible(true).anchor(0.5f, 0.5f)
                    )
                }
                // Marker styles 2 to 4 each get a vector drawable converted to a bitmap descriptor
                // and are made visible.
                consumerMapStyle.setMarkerStyleOptions(
                    2, MarkerOptions().icon(bitmapDescriptorFromVector(activity, 2131165555)).visible(true)
                )
                consumerMapStyle.setMarkerStyleOptions(
                    3, MarkerOptions().icon(bitmapDescriptorFromVector(activity, 2131165502))
                    .visible(true)
                )
                consumerMapStyle.setMarkerStyleOptions(
                    4, MarkerOptions().icon(bitmapDescriptorFromVector(activity, 2131165567)).visible(
                        true
                    )
                )
            }
            // The controller is read again after styling, and if it is null at this point an
            // UninitializedPropertyAccessException is thrown.
            val sessionController = activity.raltaRaController
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property raltaRaController has not been initialized"
                )
            // Shows the journey sharing session on the map using the styles just applied.
            sessionController.showSession(journeySharingSession)
        }
        return Unit
    }
    return null
}
