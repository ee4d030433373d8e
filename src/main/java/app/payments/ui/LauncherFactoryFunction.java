/*
 * Function that turns a HostActivityLauncher into a Stripe payment launcher. It calls the captured
 * assisted factory with two callbacks built from the request-code provider, the captured Integer
 * and the host launcher.
 */
package app.payments.ui;

import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory;

import launcher.HostActivityLauncher;

import app.assigning.driver.DriverCallback;
import app.assigning.driver.DriverCallbackFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherFactoryFunction implements Function1 {
    public final StripePaymentLauncherAssistedFactory assistedFactory;
    public final Integer statusBarColor;
    public final Provider requestCodeProvider;

    public LauncherFactoryFunction(final StripePaymentLauncherAssistedFactory assistedFactory, final Integer statusBarColor, final Provider requestCodeProvider) {
        this.assistedFactory = assistedFactory;
        this.statusBarColor = statusBarColor;
        this.requestCodeProvider = requestCodeProvider;
    }

    @Override
    public final Object invoke(final Object o) {
        final HostActivityLauncher hostActivityLauncher = (HostActivityLauncher)o;
        // A null host launcher throws here, before the assisted factory is used.
        Intrinsics.checkNotNullParameter(hostActivityLauncher, "hostActivityLauncher");
        final StripePaymentLauncherAssistedFactory factory = this.assistedFactory;
        // Both callbacks get the same provider and the same int argument, so they draw on one
        // source. A new pair is built on each invoke rather than shared between launchers.
        final DriverCallback driverCallback = new DriverCallback(this.requestCodeProvider, 3);
        final DriverCallbackFactory driverCallbackFactory = new DriverCallbackFactory(this.requestCodeProvider, 3);
        return factory.create(driverCallback, driverCallbackFactory, this.statusBarColor, hostActivityLauncher);
    }
}
