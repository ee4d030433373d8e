package app.analytics

import tracking.AnalyticsEvent

/** The payment authorization's analytics events, by their constants' names. */
enum class Events : AnalyticsEvent {
    PAYMENT_AUTHORIZATION_FAILED,
}
