package app.tokenization

import com.belronex.core.data.model.configuration.StripeSettings
import org.json.JSONObject

/** Google Pay's tokenization specification for the card processor (Stripe) that the remote settings name. */
class TokenizationSpecificationFactory(private val settings: StripeSettings) {
    fun create(): JSONObject = JSONObject()
        .put("type", "PAYMENT_GATEWAY")
        .put("parameters", JSONObject()
            .put("gateway", "stripe")
            .put("stripe:version", "2018-10-31")
            .put("stripe:publishableKey", settings.publishableKey.orEmpty()))
}
