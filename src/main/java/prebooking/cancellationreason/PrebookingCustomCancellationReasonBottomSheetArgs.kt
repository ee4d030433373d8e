/*
 * Builds the typed-reason sheet's navigation arguments from a Bundle by reading its bookingId key.
 */
package prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.NavArgs

/** The booking whose cancellation reason is asked. */
data class PrebookingCustomCancellationReasonBottomSheetArgs(val bookingId: String? = null) : NavArgs {
    /**
     * A Bundle without the bookingId key gives null, the same as the constructor's default.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PrebookingCustomCancellationReasonBottomSheetArgs(bundle.getString("bookingId"))
    }
}
