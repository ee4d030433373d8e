/*
 * Dagger factory that builds an IntentInterceptor from a confirmation interceptor and a launcher
 * factory function. That function captures the Stripe assisted factory, an Integer taken from the
 * module and the request-code provider, and uses them later to create launchers.
 */
package app.payments.ui;

import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory;

import dagger.internal.Factory;
import di.IntProvider;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class IntentInterceptorProvider implements Factory {
    public final Provider intentConfirmationInterceptor;
    public final Provider launcherAssistedFactory;
    public final IntProvider module;
    public final Provider requestCodeProvider;

    public IntentInterceptorProvider(final IntProvider module, final Provider intentConfirmationInterceptor, final Provider launcherAssistedFactory, final Provider requestCodeProvider) {
        this.intentConfirmationInterceptor = intentConfirmationInterceptor;
        this.launcherAssistedFactory = launcherAssistedFactory;
        this.module = module;
        this.requestCodeProvider = requestCodeProvider;
    }

    @Override
    public final Object get() {
        final IntentConfirmationInterceptor value = (IntentConfirmationInterceptor)this.intentConfirmationInterceptor.get();
        final StripePaymentLauncherAssistedFactory value2 = (StripePaymentLauncherAssistedFactory)this.launcherAssistedFactory.get();
        // The Integer is read straight from the module's value field rather than through a
        // provider, so it is taken as it stands when get runs.
        final Integer value3 = (Integer)this.module.value;
        final Provider requestCodeProvider = this.requestCodeProvider;
        Intrinsics.checkNotNullParameter(value, "intentConfirmationInterceptor");
        Intrinsics.checkNotNullParameter(value2, "stripePaymentLauncherAssistedFactory");
        // The request-code provider itself is passed on, not a value from it, so it is only
        // queried later through the callbacks the function builds.
        return new IntentInterceptor(value, new LauncherFactoryFunction(value2, value3, requestCodeProvider));
    }
}
