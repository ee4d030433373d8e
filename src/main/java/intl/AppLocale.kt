package intl

import java.util.Locale

/** One of the app's locales. */
class AppLocale(@JvmField val locale: Locale)
