package app.analytics

/** The pickup sheet's name for the analytics tracker. */
typealias AnalyticsLogger = analytics.TrackAnalyticsEventUseCase
