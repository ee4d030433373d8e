/*
 * Navigation arguments for the prebooking payment authorization screen, carrying one booking id
 * string.
 */
package app.booking.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingPaymentAuthorizationFragmentArgs(
    val bookingId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingPaymentAuthorizationFragmentArgs {
            bundle.setClassLoader(PrebookingPaymentAuthorizationFragmentArgs::class.java.classLoader)
            // A missing key yields an empty string, while a key present with a null value throws
            // IllegalArgumentException.
            val bookingId = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return PrebookingPaymentAuthorizationFragmentArgs(bookingId)
        }
    }
}
