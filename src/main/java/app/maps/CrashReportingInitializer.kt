/*
 * Starts Sentry crash reporting with the context and settings from the given initializer
 * dependencies. Scope data is then added to the current scopes.
 */
package app.maps

import app.result2.Outcome
import app.monitoring.sentry.SentryInitializer
import app.monitoring.sentry.SentryOptionsConfigurator
import app.monitoring.sentry.SentryScopeEnricher
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.AndroidLogger
import io.sentry.Sentry

class CrashReportingInitializer(
    private val crashReportingDeps: SentryInitializer
) {
    suspend fun init(): Outcome {
        val cfg = crashReportingDeps.settings.sentryConfig

        // Environment and product version come from the settings' sentryConfig, and the options
        // configurator also receives the dependencies.
        SentryAndroid.init(
            crashReportingDeps.context,
            AndroidLogger(),
            SentryOptionsConfigurator(
                crashReportingDeps,
                cfg.environment,
                cfg.productVersion
            )
        )

        // Scope enrichment runs after init, so it is applied to the scopes of the started SDK.
        Sentry
            .getCurrentScopes()
            .configureScope(
                SentryScopeEnricher(cfg)
            )

        // Returns the shared empty outcome; failures from init are not caught here.
        return Outcome.EmptyOutcome.EMPTY
    }
}
