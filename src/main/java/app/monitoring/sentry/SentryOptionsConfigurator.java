/*
 * Configures Sentry Android options when Sentry starts. It reads the DSN from a string resource,
 * applies the environment and release passed in, and turns off sending default personal data.
 */
package app.monitoring.sentry;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import kotlin.jvm.internal.Intrinsics;

public final class SentryOptionsConfigurator implements Sentry.OptionsConfiguration<SentryAndroidOptions>
{
    public final SentryInitializer initializer;
    public final String environment;
    public final String release;

    public SentryOptionsConfigurator(SentryInitializer initializer, String environment, String release)
    {
        this.initializer = initializer;
        this.environment = environment;
        this.release = release;
    }

    @Override
    public final void configure(SentryAndroidOptions o)
    {
        SentryOptions options = (SentryAndroidOptions) o;
        Intrinsics.checkNotNullParameter(options, "options");
        // The DSN is read through the initializer's context, so that context must exist when
        // Sentry invokes this callback.
        options.setDsn(initializer.context.getString(2131952571));
        options.setEnvironment(environment);
        options.setRelease(release);
        options.setSendDefaultPii(false);
    }
}
