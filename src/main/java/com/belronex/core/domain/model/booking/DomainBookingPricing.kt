/*
 * Holds the price breakdown of a booking, with every part optional, and lets it be passed through
 * an Android Parcel. writeToParcel emits every field in constructor order, and
 * BookingPricingCreator reads them back in that same order, so both sides must change together.
 * hasFees tells callers whether any fee field is present.
 */
package com.belronex.core.domain.model.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount

@Keep
data class DomainBookingPricing(
    val fare: Double? = null,
    val additionalFees: Double? = null,
    val noShowFee: Double? = null,
    val bookingFees: DomainMonetaryAmount? = null,
    val cancellationFees: Double? = null,
    val discounts: List<DomainPricingDiscount>? = null,
    val totalPrice: Double? = null,
    val tipAmount: Double? = null,
    val totalDiscount: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Returns true when any of the four fee fields is set, even to zero; for example, noShowFee =
     * 0.0 alone gives true, while fare, tipAmount and the totals are not checked.
     */
    fun hasFees() = bookingFees != null || additionalFees != null || noShowFee != null || cancellationFees != null

    /**
     * A Double cannot carry null in a Parcel, so each nullable field is written as a 0/1 flag,
     * followed by the value only when the flag is 1; fare = 12.5 with additionalFees = null writes
     * 1, 12.5, 0 before noShowFee's flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(fare)
        }
        if (additionalFees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(additionalFees)
        }
        if (noShowFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(noShowFee)
        }
        if (bookingFees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bookingFees.writeToParcel(dest, flags)
        }
        if (cancellationFees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cancellationFees)
        }
        // The list is written as a flag, then its size, then each discount in turn; an empty list
        // writes 1, 0 and is read back as an empty list, not as null.
        if (discounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discounts.size)
            discounts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }
        if (tipAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tipAmount)
        }
        if (totalDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalDiscount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainBookingPricing> = BookingPricingCreator()
    }

    class BookingPricingCreator : Parcelable.Creator<DomainBookingPricing> {
        override fun createFromParcel(parcel: Parcel): DomainBookingPricing {
            return DomainBookingPricing(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else DomainMonetaryAmount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // The stored size presizes the list and bounds the loop, so exactly that many
                    // discounts are consumed before totalPrice's flag is read.
                    val discountLength = parcel.readInt()
                    val discounts = ArrayList<DomainPricingDiscount>(discountLength)
                    for (item in 0 until discountLength) {
                        discounts.add(DomainPricingDiscount.CREATOR.createFromParcel(parcel))
                    }
                    discounts
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Supplies the typed array that the Parcelable contract requires; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<DomainBookingPricing?> {
            return arrayOfNulls(size)
        }
    }
}
