/*
 * Reports a PaymentMethodCreate analytics event when called with the Result of a create call,
 * ignoring the Result itself. The event carries the product usage tokens and the code read from
 * the creation params captured at construction, so its content depends only on those params. Both
 * values are checked for null before the request is built and passed to the repository's executor.
 */
package app.eldador;

import app.analytics.AnalyticsRequest;
import kotlin.jvm.internal.Intrinsics;
import app.paymentparams.PaymentMethodCreateParams;
import kotlin.Result;
import kotlin.Unit;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodCreateLambda implements Function1 {
    public final com.stripe.android.networking.StripeApiRepository repository;
    public final PaymentMethodCreateParams paymentMethod;

    public PaymentMethodCreateLambda(com.stripe.android.networking.StripeApiRepository repository, PaymentMethodCreateParams paymentMethod) {
        this.repository = repository;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke(Object o) {
        Result unit = (Result) o;
        com.stripe.android.networking.StripeApiRepository analytics = this.repository;
        PaymentAnalyticsRequestFactory requestFactory = analytics.paymentAnalyticsRequestFactory;
        PaymentMethodCreateParams payment = this.paymentMethod;
        String paymentMethodCode = payment.code;
        // The tokens come from the params, not from the repository, so each create reports the
        // tokens of its own params.
        Set productUsageTokens = payment.getProductUsageTokens();
        // Dereferences the factory, so a null factory fails before the null checks below.
        requestFactory.getClass();
        // Each check throws on a null value, so no request is sent with a missing code or token
        // set.
        Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
        Intrinsics.checkNotNullParameter(productUsageTokens, "productUsageTokens");
        AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(
                requestFactory,
                PaymentAnalyticsEvent.PaymentMethodCreate,
                productUsageTokens,
                paymentMethodCode,
                null, null, 56);
        analytics.analyticsRequestExecutor.executeAsync(request);
        return Unit.INSTANCE;
    }
}
