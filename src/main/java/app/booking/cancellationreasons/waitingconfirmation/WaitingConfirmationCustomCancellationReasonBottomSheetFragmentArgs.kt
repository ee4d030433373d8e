/*
 * Navigation argument of the waiting-confirmation typed reason sheet: a booking id that may be
 * absent, taken from a Bundle and compared by value.
 */
package app.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs

class WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(val bookingId: String?) :
    NavArgs {

    /**
     * Without arguments bookingId is null, matching a bundle that lacks the key.
     */
    constructor() : this(null)

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle):
                WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.classLoader =
                WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            // Both a missing key and a key holding null end up as a null bookingId.
            val bookingId: String? = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
        }
    }

    /**
     * Equality looks at bookingId alone; null ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs) return false

        if (bookingId != other.bookingId) return false
        return true
    }

    /**
     * Agrees with equals, and a null id gives 0.
     */
    override fun hashCode(): Int {
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(" +
                "bookingId=$bookingId" +
                ")"
    }
}
