package tracking

/**
 * An analytics event of the app: what the user did or saw, by [name], with its [params].
 * [analytics.TrackAnalyticsEventUseCase] hands it to the analytics service. An enum of events
 * implements it by its constants' names.
 */
interface AnalyticsEvent {
    val name: String

    val params: Map<String, Any?>
        get() = emptyMap()
}
