/*
 * Reads the navigation argument bookingId from a bundle. A missing or null value throws rather
 * than falling back to a default.
 */
package app.prebooking2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The history's prebooking details' argument: the upcoming booking's id. */
data class HistoryPrebookingDetailsFragmentArgs(val bookingId: String) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryPrebookingDetailsFragmentArgs = HistoryPrebookingDetailsFragmentArgs(
            bundle.getString("bookingId") ?: throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
        )
    }
}
