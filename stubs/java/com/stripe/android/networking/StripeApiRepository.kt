// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the SDK's API repository, of which the callers read only the analytics request factory and the
// executor that sends each request after a call to the card processor.
package com.stripe.android.networking

import com.stripe.android.core.networking.AnalyticsRequestExecutor

class StripeApiRepository(
    @JvmField val paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
    @JvmField val analyticsRequestExecutor: AnalyticsRequestExecutor,
)
