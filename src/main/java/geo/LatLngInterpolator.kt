package geo

/** The geometry a driver's marker moves by on the map (app.map.animation: MarkerAnimation, SlerpPositionUpdater). */
class LatLngInterpolator {
    /** The bearing from [from] to [to]: in degrees (as a marker's rotation), or in radians when [inRadians]. */
    fun getBearingFromPointBetweenTwoCoordinates(from: GeoPoint, to: GeoPoint, inRadians: Boolean): Float {
        val degrees = from.bearingTo(to) ?: 0.0
        return (if (inRadians) Math.toRadians(degrees) else degrees).toFloat()
    }
}
