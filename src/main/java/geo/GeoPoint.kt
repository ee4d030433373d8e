/*
 * A map position that can be passed in a Parcel, and the bearing from one position to another.
 */
package geo

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

/** A position on the map, in degrees. */
data class GeoPoint(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Latitude is written before longitude, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = object : Parcelable.Creator<GeoPoint> {
            // The two reads follow the order in which writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = GeoPoint(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<GeoPoint?> = arrayOfNulls(size)
        }
    }
}

/** The initial bearing, in degrees, from this point to [other]; null without [other]. */
fun GeoPoint.bearingTo(other: GeoPoint?): Double? {
    other ?: return null
    // Android's Location does the bearing math, so each point is first copied into a Location.
    val from = Location("").apply { latitude = this@bearingTo.latitude; longitude = this@bearingTo.longitude }
    val to = Location("").apply { latitude = other.latitude; longitude = other.longitude }
    // Location.bearingTo gives the angle east of true north, from -180 to 180 degrees.
    return from.bearingTo(to).toDouble()
}
