package app.monitoring.sentry

import android.content.Context
import app.di5.SentryConfigProvider

/** What crash reporting is set up with: the app's context and its Sentry settings. */
class SentryInitializer(@JvmField val context: Context, @JvmField val settings: SentryConfigProvider)
