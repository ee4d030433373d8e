/*
 * Pairs optional first map coordinates with a flag marking the default fleet location.
 */
package app.booking2

import geo.GeoPoint

data class FirstMapLocation(
    val coordinates: GeoPoint?,
    val isDefaultFleetLocation: Boolean
)
