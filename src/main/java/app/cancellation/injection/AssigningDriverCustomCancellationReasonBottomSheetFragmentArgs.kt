/*
 * Turns a Bundle into the navigation arguments of the custom cancellation-reason sheet, which hold
 * an optional booking id.
 */
package app.cancellation.injection

import android.os.Bundle
import androidx.navigation.NavArgs
import app.injection.BundleKeys

data class AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs {
            // Null is kept when the BundleKeys check rejects the key or when no string is stored
            // under it.
            val bookingId = if (BundleKeys.hasBundleKey(bundle, "bundle", AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs::class.java, "bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
        }
    }
}
