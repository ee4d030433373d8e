/*
 * Holds the delivery screen's two navigation arguments, read back from a Bundle by key.
 */
package app.ui.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

/** The delivery payment authorization screen's arguments (app.di.DeliveryPaymentAuthorizationArgs gives them). */
data class DeliveryPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String,
    val authorizationClientSecret: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeliveryPaymentAuthorizationFragmentArgs(
            bundle.getString("authorizationPaymentMethodId").orEmpty(),
            bundle.getString("authorizationClientSecret").orEmpty(),
        )
    }
}
