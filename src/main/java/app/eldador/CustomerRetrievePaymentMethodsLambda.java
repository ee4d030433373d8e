/*
 * A callback that takes the Result of a payment-methods retrieval, ignores its value, and reports
 * a CustomerRetrievePaymentMethods analytics event. It takes the request factory and executor from
 * the stored repository and sends the token set captured at construction, so every call reports
 * the same tokens.
 */
package app.eldador;

import app.analytics.AnalyticsRequest;
import kotlin.Result;
import kotlin.Unit;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CustomerRetrievePaymentMethodsLambda implements Function1 {
    public final com.stripe.android.networking.StripeApiRepository repository;
    public final Set productUsageTokens;

    public CustomerRetrievePaymentMethodsLambda(com.stripe.android.networking.StripeApiRepository repository, Set productUsageTokens) {
        this.repository = repository;
        this.productUsageTokens = productUsageTokens;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        com.stripe.android.networking.StripeApiRepository repository = this.repository;
        AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(
                repository.paymentAnalyticsRequestFactory,
                PaymentAnalyticsEvent.CustomerRetrievePaymentMethods,
                productUsageTokens,
                null, null, null, 60);
        // The event is sent whether the Result holds a success or a failure, because the argument
        // is never inspected.
        repository.analyticsRequestExecutor.executeAsync(request);
        return Unit.INSTANCE;
    }
}
