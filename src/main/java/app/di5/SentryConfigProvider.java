package app.di5;

import com.belronex.core.data.model.sentry.SentryConfig;

public final class SentryConfigProvider implements ki.a_2 {
    public final SentryConfig sentryConfig;

    public SentryConfigProvider(SentryConfig sentryConfig) {
        this.sentryConfig = sentryConfig;
    }

    @Override
    public final Object c() {
        return sentryConfig;
    }
}
