/*
 * Holds the two navigation arguments and rebuilds them from a Bundle by their key names.
 */
package app.ui.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

/** The booking payment authorization screen's arguments (app.di.BookingPaymentAuthorizationArgs gives them). */
data class BookingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String,
    val authorizationClientSecret: String,
) : NavArgs {
    companion object {
        /**
         * A missing key yields an empty string rather than null, so both fields are never null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BookingPaymentAuthorizationFragmentArgs(
            bundle.getString("authorizationPaymentMethodId").orEmpty(),
            bundle.getString("authorizationClientSecret").orEmpty(),
        )
    }
}
