// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the payment sheet that collects a card for a setup intent. It declines every card (Failed) unless a
// test's own call, [PaymentSheet.succeedNextWith], says the next card is accepted: then, as Stripe's
// webhook does, it tells the API server (system property passenger.api.url) that the setup intent
// succeeded, and the server saves the card.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class PaymentSheet(private val callback: (PaymentSheetResult) -> Unit) {

    fun presentWithSetupIntent(setupIntentClientSecret: String) =
        present("setup-intent-succeeded", "setup intent") {
            addProperty("setupIntentClientSecret", setupIntentClientSecret)
            addProperty("displayName", it)
        }

    /**
     * Authorizes a booking's card payment: declined unless a test's own call accepted the next card; then,
     * as Stripe's webhook does, the API server is told that the payment intent succeeded.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String) =
        present("payment-intent-succeeded", "payment intent") { addProperty("paymentIntentClientSecret", paymentIntentClientSecret) }

    /** Declines unless the next card was accepted; else posts the webhook with the card's name and reports its answer. */
    private fun present(webhook: String, what: String, fields: com.google.gson.JsonObject.(card: String) -> Unit) {
        val card = acceptedCard
        acceptedCard = null
        val main = Handler(Looper.getMainLooper())
        if (card == null) {
            main.post { callback(PaymentSheetResult.Failed(IllegalStateException("Your card was declined."))) }
            return
        }
        thread {
            val result = try {
                val connection = URL(System.getProperty("passenger.api.url").trimEnd('/') + "/v1/payment/webhooks/" + webhook)
                    .openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                val json = com.google.gson.JsonObject().apply { fields(card) }
                connection.outputStream.use { it.write(json.toString().toByteArray()) }
                if (connection.responseCode in 200..299) PaymentSheetResult.Completed
                else PaymentSheetResult.Failed(IllegalStateException("$what refused: ${connection.responseCode}"))
            } catch (e: Exception) {
                PaymentSheetResult.Failed(e)
            }
            main.post { callback(result) }
        }
    }

    companion object {
        @Volatile private var acceptedCard: String? = null

        /** A test accepts the next card presented, which the server then lists as [displayName]. */
        @JvmStatic
        fun succeedNextWith(displayName: String) {
            acceptedCard = displayName
        }
    }
}
