// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// builds the analytics request for an event of the SDK's API repository (event name, publishable key,
// product usage tokens, payment method type, result detail).
package com.stripe.android.networking

import android.content.Context
import app.analytics.AnalyticsRequest
import java.util.UUID

class PaymentAnalyticsRequestFactory(
    context: Context,
    private val publishableKeyProvider: () -> String,
    private val defaultProductUsageTokens: Set<String> = emptySet(),
) {
    private val packageName: String = context.packageName

    fun createRequest(
        event: PaymentAnalyticsEvent,
        productUsageTokens: Set<String> = emptySet(),
        paymentMethodType: String? = null,
        threeDS2UiType: String? = null,
        resultDetail: String? = null,
    ): AnalyticsRequest {
        val payload = buildMap<String, Any?> {
            put("event", event.code)
            put("publishable_key", publishableKeyProvider())
            put("app_name", packageName)
            val usage = defaultProductUsageTokens + productUsageTokens
            if (usage.isNotEmpty()) put("product_usage", usage.toList())
            paymentMethodType?.let { put("payment_method_type", it) }
            threeDS2UiType?.let { put("3ds2_ui_type", it) }
            resultDetail?.let { put("result_detail", it) }
        }
        return AnalyticsRequest(UUID.randomUUID().toString(), payload)
    }

    companion object {
        /** [createRequest] with its defaults, in the form the SDK's Java callers call it (a set bit of [mask] leaves that argument to its default). */
        @JvmStatic
        fun c(
            factory: PaymentAnalyticsRequestFactory,
            event: PaymentAnalyticsEvent,
            productUsageTokens: Set<String>?,
            paymentMethodType: String?,
            threeDS2UiType: String?,
            resultDetail: String?,
            mask: Int,
        ): AnalyticsRequest = factory.createRequest(
            event,
            if (mask and 2 != 0 || productUsageTokens == null) emptySet() else productUsageTokens,
            if (mask and 4 != 0) null else paymentMethodType,
            if (mask and 8 != 0) null else threeDS2UiType,
            resultDetail,
        )
    }
}
