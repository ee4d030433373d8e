package app.payments.ui;

import app.eldador.EldaDorConfig;

import repository.PaymentRepository;

import di.Factory;
import di.Provider;

import inject.InjectProvider;

import functions.Callback;

public final class ConfirmationProviderFactory implements Factory {
    public final InjectProvider<EldaDorConfig> configProvider;
    public final InjectProvider<PaymentRepository> repositoryProvider;
    public final Provider isEnabledProvider;
    public final Factory firstFactoryProvider;
    public final Factory secondFactoryProvider;

    public ConfirmationProviderFactory(final InjectProvider configProvider, final InjectProvider repositoryProvider, final Provider isEnabledProvider, final Factory firstFactoryProvider, final Factory secondFactoryProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.isEnabledProvider = isEnabledProvider;
        this.firstFactoryProvider = firstFactoryProvider;
        this.secondFactoryProvider = secondFactoryProvider;
    }

    @Override
    public final Object get() {
        return new ConfirmationHandler(this.configProvider.get(), this.repositoryProvider.get(), (Boolean)this.isEnabledProvider.get(), (Callback)this.firstFactoryProvider.get(), (Callback)this.secondFactoryProvider.get());
    }
}
