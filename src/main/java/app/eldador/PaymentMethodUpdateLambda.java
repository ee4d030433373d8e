/*
 * Reports a PaymentMethodUpdate analytics event after an update call, ignoring the Result it
 * receives. The event includes the product usage tokens from the stored update params and the id
 * of the payment method those params refer to, passed in the same position the create event uses
 * for its code. The token set is null-checked before the request is built and handed to the
 * repository's executor.
 */
package app.eldador;

import app.analytics.AnalyticsRequest;
import kotlin.jvm.internal.Intrinsics;
import app.paymentparams.PaymentMethodUpdate;
import kotlin.Result;
import kotlin.Unit;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodUpdateLambda implements Function1 {
    public final com.stripe.android.networking.StripeApiRepository repository;
    public final PaymentMethodUpdate.Params paymentMethodUpdate;

    public PaymentMethodUpdateLambda(com.stripe.android.networking.StripeApiRepository repository, PaymentMethodUpdate.Params paymentMethodUpdate) {
        this.repository = repository;
        this.paymentMethodUpdate = paymentMethodUpdate;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        com.stripe.android.networking.StripeApiRepository repository = this.repository;
        PaymentAnalyticsRequestFactory requestFactory = repository.paymentAnalyticsRequestFactory;
        PaymentMethodUpdate.Params paymentMethodUpdate = this.paymentMethodUpdate;
        // Reading through paymentMethod throws NullPointerException when the params hold no
        // payment method.
        String paymentMethodId = paymentMethodUpdate.paymentMethod.id;
        requestFactory.getClass();
        Set<String> productUsageTokens = paymentMethodUpdate.productUsageTokens;
        // Throws when the token set is null, before any request is built.
        Intrinsics.checkNotNullParameter(productUsageTokens, "productUsageTokens");
        AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(
                requestFactory,
                PaymentAnalyticsEvent.PaymentMethodUpdate,
                productUsageTokens,
                paymentMethodId,
                null, null, 56);
        repository.analyticsRequestExecutor.executeAsync(request);
        return Unit.INSTANCE;
    }
}
