/*
 * A Dagger factory that assembles a new StripeApiRepository from seven providers on every get
 * call. The values are read in constructor order and passed straight through: a Context, a
 * function yielding the publishable key, a CoroutineContext, the product usage token set, a
 * PaymentAnalyticsRequestFactory, an AnalyticsRequestExecutor and a Logger. No instance is kept,
 * so each call yields a separate repository.
 */
package app.eldador;

import android.content.Context;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import dagger.internal.Provider;
import com.stripe.android.core.Logger;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

public final class StripeRepositoryFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Function0<String>> publishableKeyProvider;
    /**
     * Yields the CoroutineContext that becomes the repository's third argument.
     */
    public final Provider<CoroutineContext> errorReporterProvider;
    public final Provider<Set<String>> productUsageTokensProvider;
    public final Provider<PaymentAnalyticsRequestFactory> requestFactoryProvider;
    /**
     * Untyped provider; get casts its value to AnalyticsRequestExecutor, so a value of another
     * type throws ClassCastException.
     */
    public final Provider loggerProvider;
    /**
     * Yields the Logger passed as the repository's last argument.
     */
    public final Provider<Logger> workContextProvider;

    public StripeRepositoryFactory(Provider contextProvider,
                                   Provider publishableKeyProvider,
                                   Provider errorReporterProvider,
                                   Provider productUsageTokensProvider,
                                   Provider requestFactoryProvider,
                                   Provider loggerProvider,
                                   Provider workContextProvider) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.productUsageTokensProvider = productUsageTokensProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.loggerProvider = loggerProvider;
        this.workContextProvider = workContextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Function0<String> publishableKey = publishableKeyProvider.get();
        CoroutineContext errorReporter = errorReporterProvider.get();
        Set<String> productUsageTokens = productUsageTokensProvider.get();
        PaymentAnalyticsRequestFactory requestFactory = requestFactoryProvider.get();
        AnalyticsRequestExecutor logger = (AnalyticsRequestExecutor) loggerProvider.get();
        Logger workContext = workContextProvider.get();
        // The repository receives the values in exactly this order; the types shown, not the local
        // names, say what each argument is.
        return new com.stripe.android.networking.StripeApiRepository(context, publishableKey, errorReporter, productUsageTokens, requestFactory, logger, workContext);
    }
}
