/*
 * Builds the navigation arguments for a cancellation-reason list sheet from a Bundle, keeping one
 * optional booking id.
 */
package app.cancellation.injection

import android.os.Bundle
import androidx.navigation.NavArgs
import app.injection.BundleKeys

data class AssigningDriverCancellationReasonListBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCancellationReasonListBottomSheetFragmentArgs {
            // The id is read only when the BundleKeys check accepts the key. Otherwise, or when no
            // string is stored there, bookingId stays null.
            val bookingId = if (BundleKeys.hasBundleKey(bundle, "bundle", AssigningDriverCancellationReasonListBottomSheetFragmentArgs::class.java, "bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return AssigningDriverCancellationReasonListBottomSheetFragmentArgs(bookingId)
        }
    }
}
