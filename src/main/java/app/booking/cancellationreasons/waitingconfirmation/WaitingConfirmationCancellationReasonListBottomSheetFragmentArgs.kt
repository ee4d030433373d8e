/*
 * Navigation argument of the waiting-confirmation reason list sheet: an optional booking id, read
 * from a Bundle and compared by value.
 */
package app.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs

class WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(val bookingId: String?) :
    NavArgs {

    /**
     * The no-argument form gives a null bookingId, the same as an empty bundle.
     */
    constructor() : this(null)

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle):
                WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs {
            bundle.classLoader =
                WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
            // A missing key gives null, and a key mapped to null also yields null from getString,
            // so both read the same.
            val bookingId: String? = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(bookingId)
        }
    }

    /**
     * Only bookingId decides equality, so two args with null ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs) return false

        if (bookingId != other.bookingId) return false
        return true
    }

    /**
     * Consistent with equals: a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(" +
                "bookingId=$bookingId" +
                ")"
    }
}
