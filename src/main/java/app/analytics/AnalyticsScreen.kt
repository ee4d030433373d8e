package app.analytics

import tracking.AnalyticsEvent

/** A screen whose view is tracked. */
enum class AnalyticsScreen : AnalyticsEvent { DESTINATION }
