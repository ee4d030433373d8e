package geo

import android.os.Parcel
import android.os.Parcelable

/** A position on the map, in degrees. */
data class GeoPoint(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoPoint> {
            override fun createFromParcel(parcel: Parcel) = GeoPoint(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<GeoPoint>(size)
        }
    }
}
