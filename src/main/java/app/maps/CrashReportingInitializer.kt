package app.maps

import app.result2.Outcome
import crashreporting.CrashReportingSetup
import crashreporting.SentryOptionsConfigurator
import crashreporting.SentryScopeConfigurator
import io.sentry.android.core.k0_2
import io.sentry.android.core.q_2
import io.sentry.q1_2

class CrashReportingInitializer(
    private val crashReportingDeps: CrashReportingSetup
) {
    suspend fun init(): Outcome {
        val cfg = crashReportingDeps.settings.sentryConfig

        k0_2.b(
            crashReportingDeps.context,
            SentryOptionsConfigurator(
                crashReportingDeps,
                environment = cfg.environment,
                productVersion = cfg.productVersion
            ),
            q_2()
        )

        q1_2
            .b()
            .m(
                SentryScopeConfigurator(cfg)
            )

        return Outcome.EmptyOutcome.EMPTY
    }
}
