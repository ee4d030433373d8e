package app.analytics

import tracking.AnalyticsEvent

/** The screens whose views are tracked, by their constants' names. */
enum class AnalyticsScreen : AnalyticsEvent {
    PREBOOKING_DATE_TIME,
    DESTINATION,
}
