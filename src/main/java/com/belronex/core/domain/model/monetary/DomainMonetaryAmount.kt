/*
 * Holds an optional monetary type and amount and parcels them by hand. writeToParcel and CREATOR
 * must keep the same order: first the type's name, then the amount.
 */
package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import monetary.MonetaryAmountType

data class DomainMonetaryAmount(
    val type: MonetaryAmountType? = null,
    val amount: Double? = null
) : Parcelable {
    /**
     * Returns amount unchanged, whatever the type is.
     */
    val amountAsType: Double? get() = amount

    // Carried in a booking's pricing (DomainBookingPricing).
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes by its name, and a null type writes a null string that is read back as a
        // null type.
        dest.writeString(type?.name)
        // writeValue keeps a null amount apart from 0.0 when it is read back.
        dest.writeValue(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainMonetaryAmount> {
            // valueOf throws on a name that MonetaryAmountType lacks, so both ends need the same
            // enum.
            override fun createFromParcel(parcel: Parcel) = DomainMonetaryAmount(
                parcel.readString()?.let { MonetaryAmountType.valueOf(it) },
                parcel.readValue(Double::class.java.classLoader) as Double?,
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainMonetaryAmount>(size)
        }
    }
}
