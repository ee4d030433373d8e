package app.analytics.events

import tracking.AnalyticsEvent as TrackedEvent

/** The prebooking screens' analytics events, by their constants' names. */
enum class AnalyticsEvent : TrackedEvent {
    PREBOOKING_PAYMENT_AUTHORIZATION,
}
