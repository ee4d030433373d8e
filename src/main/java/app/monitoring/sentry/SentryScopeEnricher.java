/*
 * Scope callback that writes two tags, human-readable-id and client-version, from the captured
 * SentryConfig.
 */
package app.monitoring.sentry;

import com.belronex.core.data.model.sentry.SentryConfig;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SentryScopeEnricher implements ScopeCallback
{
    public final SentryConfig config;

    public SentryScopeEnricher(SentryConfig config)
    {
        this.config = config;
    }

    @Override
    public final void run(IScope scope)
    {
        Intrinsics.checkNotNullParameter(scope, "scope");
        SentryConfig config = this.config;
        // Values are read from the config on each run, so they reflect its state at that moment
        // and not at construction.
        String string = config.getHumanReadableId();
        scope.setTag("human-readable-id", string);
        String string2 = config.getClientVersion();
        scope.setTag("client-version", string2);
    }
}
