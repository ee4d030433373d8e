/*
 * Reports a CustomerDetachPaymentMethod analytics event when invoked with a Result, without
 * reading the Result itself. It reads the request factory and executor from the stored repository,
 * checks the stored token set for null, then submits the AnalyticsRequest built from the factory,
 * the event and the tokens.
 */
package app.eldador;

import app.analytics.AnalyticsRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DetachPaymentMethodLambda implements Function1 {
    public final com.stripe.android.networking.StripeApiRepository analytics;
    public final Set productUsageTokens;

    public DetachPaymentMethodLambda(com.stripe.android.networking.StripeApiRepository analytics, Set productUsageTokens) {
        this.analytics = analytics;
        this.productUsageTokens = productUsageTokens;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        com.stripe.android.networking.StripeApiRepository analytics = this.analytics;
        PaymentAnalyticsRequestFactory requestFactory = analytics.paymentAnalyticsRequestFactory;
        // Only dereferences the factory, so a null factory throws NullPointerException before any
        // request is built.
        requestFactory.getClass();
        Set productUsageTokens = this.productUsageTokens;
        // A null token set throws here, so nothing is sent without tokens.
        Intrinsics.checkNotNullParameter(productUsageTokens, "productUsageTokens");
        AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(requestFactory, PaymentAnalyticsEvent.CustomerDetachPaymentMethod, productUsageTokens, null, null, null, 60);
        analytics.analyticsRequestExecutor.executeAsync(request);
        return Unit.INSTANCE;
    }
}
