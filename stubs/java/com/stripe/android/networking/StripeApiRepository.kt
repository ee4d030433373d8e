// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the SDK's API repository, of which the callers read only the analytics request factory and the
// executor that sends each request after a call to the card processor. Its factory
// (app.eldador.StripeRepositoryFactory) builds it with the SDK's full constructor.
package com.stripe.android.networking

import android.content.Context
import com.stripe.android.core.Logger
import com.stripe.android.core.networking.AnalyticsRequestExecutor
import kotlin.coroutines.CoroutineContext

class StripeApiRepository(
    @JvmField val paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
    @JvmField val analyticsRequestExecutor: AnalyticsRequestExecutor,
) {
    constructor(
        context: Context,
        publishableKeyProvider: () -> String,
        workContext: CoroutineContext,
        productUsageTokens: Set<String>,
        paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
        analyticsRequestExecutor: AnalyticsRequestExecutor,
        logger: Logger,
    ) : this(paymentAnalyticsRequestFactory, analyticsRequestExecutor)
}
