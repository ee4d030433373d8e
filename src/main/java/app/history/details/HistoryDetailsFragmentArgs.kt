/*
 * Carries the booking id that the history details screen is opened with, and rebuilds it from a
 * Bundle. A bundle that fails the BundleKeys key check, or whose "bookingId" string is null, is
 * rejected with an IllegalArgumentException.
 */
package app.history.details

import android.os.Bundle
import androidx.navigation.NavArgs
import app.injection.BundleKeys

data class HistoryDetailsFragmentArgs(
    val bookingId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            // The key check comes before the read, so a bundle with no key at all gets the
            // "missing" message rather than the "null value" one.
            if (!BundleKeys.hasBundleKey(
                    bundle,
                    "bundle",
                    HistoryDetailsFragmentArgs::class.java,
                    "bookingId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(
                bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
