// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// sends an analytics request of the SDK in the background.
package com.stripe.android.core.networking

import app.analytics.AnalyticsRequest

fun interface AnalyticsRequestExecutor {
    fun executeAsync(request: AnalyticsRequest)
}
