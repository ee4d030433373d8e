/*
 * Holds the card auth methods and card networks that go into each Google Pay card entry.
 */
package payment

import org.json.JSONArray

object PaymentConstants {

    private val allowedCardAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    private val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")

    /**
     * Returns the same array instance every time, so changing it alters every later request.
     */
    fun getAllowedCardAuthMethods(): JSONArray {
        return allowedCardAuthMethods
    }

    fun getAllowedCardNetworks(): JSONArray {
        return allowedCardNetworks
    }
}
