package app.booking2

import com.google.android.gms.maps.model.Marker

/**
 * The markers that the booking screen has put on its map (BookingActivity.mapOverlays): the pickup's and the
 * destination's, the stop's, and the position markers added one by one; each marker callback removes the one it
 * replaces. [padding] is the width of the pickup marker's bubble, kept to pad the map by.
 */
class MapOverlayState {
    @JvmField var originMarker: Marker? = null
    @JvmField var destinationMarker: Marker? = null
    @JvmField var stopMarker: Marker? = null
    @JvmField var vehicleMarker: Marker? = null
    @JvmField val trackedMarkers = ArrayList<Marker>()
    @JvmField val markers = ArrayList<Marker>()
    @JvmField var padding = 0
}
