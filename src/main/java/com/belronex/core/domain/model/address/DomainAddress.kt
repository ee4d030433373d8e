/*
 * Holds a postal or plus-code address and flattens it into an Android Parcel so it can be passed
 * between components. A Parcel carries no field names, so writeToParcel and
 * AddressCreator.createFromParcel must handle the fields in one fixed order, and adding or moving
 * a field means changing both sides together.
 */
package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import geo.GeoPoint
import java.util.UUID

@Keep
data class DomainAddress(
    val id: String = UUID.randomUUID().toString(),
    var description: String? = "",
    val coordinates: GeoPoint? = null,
    val country: String? = "",
    val street1: String? = "",
    val street2: String? = "",
    val city: String? = "",
    val state: String? = "",
    val postalCode: String? = "",
    val types: List<String>? = null,
    val isPlusCode: Boolean = false,
    val dispatchAddressId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        // Coordinates may be null, so a 0/1 presence flag is written first, and the creator reads
        // that flag before deciding whether to build a GeoPoint.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        dest.writeString(country)
        dest.writeString(street1)
        dest.writeString(street2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        // A null list is written in a form that createStringArrayList reads back as null rather
        // than as an empty list.
        dest.writeStringList(types)
        dest.writeInt(if (isPlusCode) 1 else 0)
        dest.writeString(dispatchAddressId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainAddress> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<DomainAddress> {
        override fun createFromParcel(parcel: Parcel): DomainAddress {
            // Constructor arguments are read left to right in the same order they were written;
            // the !! on the first read holds because id is non-null and so is never written as
            // null.
            return DomainAddress(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DomainAddress?> {
            return arrayOfNulls(size)
        }
    }
}
