/*
 * A Dagger factory that builds a new PaymentAnalyticsRequestFactory on each get call from three
 * providers: the Android Context, a function that yields the publishable key, and the set of
 * product usage tokens. Nothing is cached here, so every call reads the providers again and
 * returns a distinct instance.
 */
package app.eldador;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import dagger.internal.Provider;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

public final class PaymentAnalyticsRequestFactoryProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Function0<String>> publishableKeyProvider;
    public final Provider productUsageTokensProvider;

    public PaymentAnalyticsRequestFactoryProvider(Provider contextProvider,
                                                  Provider publishableKeyProvider,
                                                  Provider productUsageTokensProvider) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageTokensProvider = productUsageTokensProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Function0<String> publishableKey = publishableKeyProvider.get();
        // The token provider is untyped, so its value is cast to Set; a value of any other type
        // throws ClassCastException here.
        Set productUsageTokens = (Set) productUsageTokensProvider.get();
        return new PaymentAnalyticsRequestFactory(context, publishableKey, productUsageTokens);
    }
}
