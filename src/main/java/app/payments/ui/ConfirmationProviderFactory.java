/*
 * Dagger factory that builds a new ConfirmationHandler on every get call. It pulls a config, a
 * payment repository, an enabled flag and two function values from its five providers.
 */
package app.payments.ui;

import app.eldador.EldaDorConfig;

import repository.PaymentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ConfirmationProviderFactory implements Factory {
    public final Provider<EldaDorConfig> configProvider;
    public final Provider<PaymentRepository> repositoryProvider;
    public final Provider isEnabledProvider;
    public final Factory firstFactoryProvider;
    public final Factory secondFactoryProvider;

    public ConfirmationProviderFactory(final Provider configProvider, final Provider repositoryProvider, final Provider isEnabledProvider, final Factory firstFactoryProvider, final Factory secondFactoryProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.isEnabledProvider = isEnabledProvider;
        this.firstFactoryProvider = firstFactoryProvider;
        this.secondFactoryProvider = secondFactoryProvider;
    }

    @Override
    public final Object get() {
        // Each get draws fresh values from every provider. The casts expect the third to yield a
        // Boolean and the last two to yield Function0 instances; anything else throws
        // ClassCastException.
        return new ConfirmationHandler(this.configProvider.get(), this.repositoryProvider.get(), (Boolean)this.isEnabledProvider.get(), (Function0)this.firstFactoryProvider.get(), (Function0)this.secondFactoryProvider.get());
    }
}
