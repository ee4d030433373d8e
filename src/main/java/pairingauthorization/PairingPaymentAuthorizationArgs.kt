package pairingauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

/** The pairing payment authorization screen's arguments: the server's client secret and the card's payment method. */
data class PairingPaymentAuthorizationArgs(
    val paymentId: String,
    val paymentMethodId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PairingPaymentAuthorizationArgs(
            bundle.getString("authorizationClientSecret").orEmpty(),
            bundle.getString("authorizationPaymentMethodId").orEmpty(),
        )
    }
}
