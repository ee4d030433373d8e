/*
 * Function that returns the SentryConfig given at construction on every call, the same instance
 * each time.
 */
package app.di5;

import com.belronex.core.data.model.sentry.SentryConfig;

public final class SentryConfigProvider implements kotlin.jvm.functions.Function0 {
    public final SentryConfig sentryConfig;

    public SentryConfigProvider(SentryConfig sentryConfig) {
        this.sentryConfig = sentryConfig;
    }

    @Override
    public final Object invoke() {
        return sentryConfig;
    }
}
