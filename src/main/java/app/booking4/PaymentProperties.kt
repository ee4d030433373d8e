/*
 * Carries a decision id and trip type code as an Android Parcelable. The write order in
 * writeToParcel must match the read order in the creator.
 */
package app.booking4

import android.os.Parcel
import android.os.Parcelable

data class PaymentProperties(
    val decisionId: String,
    val tripTypeCode: String
) : Parcelable {
    class PaymentPropertiesCreator : Parcelable.Creator<PaymentProperties> {
        override fun createFromParcel(parcel: Parcel): PaymentProperties {
            // Reads decisionId and then tripTypeCode, the same order writeToParcel uses. The !!
            // throws if either string was written as null.
            return PaymentProperties(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProperties> = PaymentPropertiesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DomainLikumaPaymentProperties(decisionId=$decisionId, tripTypeCode=$tripTypeCode)"
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(decisionId)
        dest.writeString(tripTypeCode)
    }
}
