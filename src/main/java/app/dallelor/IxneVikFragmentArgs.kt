/*
 * Rebuilds navigation arguments from a Bundle, taking the optional bookingId string and leaving it
 * null when the key is absent.
 */
package app.dallelor

import android.os.Bundle
import androidx.navigation.NavArgs

data class IxneVikFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxneVikFragmentArgs {
            // Sets the class loader before any read so the bundle unpacks with this app's classes.
            bundle.classLoader = IxneVikFragmentArgs::class.java.classLoader
            val hasBookingId = bundle.containsKey("bookingId")
            val bookingId = if (hasBookingId) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return IxneVikFragmentArgs(bookingId)
        }
    }
}
