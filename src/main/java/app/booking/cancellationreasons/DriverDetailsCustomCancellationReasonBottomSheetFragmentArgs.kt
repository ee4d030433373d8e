/*
 * Carries an optional booking id into the custom cancellation reason destination by reading it
 * from a Bundle under the key "bookingId"; equality, hashing and printing all depend only on that
 * id.
 */
package app.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.NavArgs

class DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(val bookingId: String?) :
    NavArgs {

    /**
     * The no-argument form gives a null bookingId, the same value fromBundle yields when the key
     * is absent.
     */
    constructor() : this(null)

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle):
                DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.classLoader =
                DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both give a null bookingId.
            val bookingId: String? = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs) return false

        if (bookingId != other.bookingId) return false
        return true
    }

    override fun hashCode(): Int {
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(" +
                "bookingId=$bookingId" +
                ")"
    }
}
