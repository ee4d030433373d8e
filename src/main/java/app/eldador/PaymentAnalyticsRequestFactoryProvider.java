package app.eldador;

import android.content.Context;

import app.factories.Factory;
import app.factories.RawProvider;
import app.functions.Callback;
import app.providers.Provider;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

public final class PaymentAnalyticsRequestFactoryProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Callback<String>> publishableKeyProvider;
    public final RawProvider productUsageTokensProvider;

    public PaymentAnalyticsRequestFactoryProvider(Provider contextProvider,
                                                  Provider publishableKeyProvider,
                                                  RawProvider productUsageTokensProvider) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageTokensProvider = productUsageTokensProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Callback<String> publishableKey = publishableKeyProvider.get();
        Set productUsageTokens = (Set) productUsageTokensProvider.get();
        return new PaymentAnalyticsRequestFactory(context, publishableKey, productUsageTokens);
    }
}
