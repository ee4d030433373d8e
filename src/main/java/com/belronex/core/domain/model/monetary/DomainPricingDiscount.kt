/*
 * Holds a discount's kind, amount and name, and parcels them by hand in a fixed order. The type's
 * name comes first, then the nested DomainMonetaryAmount through its own CREATOR, then the display
 * name. createFromParcel reads them back in that same order.
 */
package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import app.booking.DiscountType

/** A discount on a booking's price: its kind, its amount, and the promotion's name. */
data class DomainPricingDiscount(
    val type: DiscountType? = null,
    val discountConfiguration: DomainMonetaryAmount? = null,
    val displayName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
        // The nested amount writes itself with its own writeToParcel, and a null is written and
        // read back as null.
        dest.writeParcelable(discountConfiguration, flags)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainPricingDiscount> {
            // readParcelable needs DomainMonetaryAmount's class loader to find its CREATOR.
            override fun createFromParcel(parcel: Parcel) = DomainPricingDiscount(
                parcel.readString()?.let { DiscountType.valueOf(it) },
                parcel.readParcelable(DomainMonetaryAmount::class.java.classLoader),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainPricingDiscount>(size)
        }
    }
}
