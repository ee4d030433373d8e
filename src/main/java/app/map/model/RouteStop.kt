package app.map.model

import geo.GeoPoint

/**
 * A vehicle that the booking map follows along the route: its marker is tagged with [id] ([markerTag]), drawn at
 * [location] and turned by [bearing], with the icon found at [category] (an image URL; the default car icon when null).
 */
data class RouteStop(
    val id: String,
    val location: GeoPoint?,
    val bearing: Float?,
    val category: String?,
) {
    /** What the vehicle's marker is tagged with, to find it again when the vehicle moves. */
    fun markerTag(): Any = id
}
