package app.events

/** The onboarding's own events, logged by their constants' names. */
enum class AnalyticsEvent : tracking.AnalyticsEvent {
    ONBOARDING_CLOSED,
}
