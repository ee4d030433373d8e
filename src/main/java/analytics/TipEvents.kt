package analytics

import tracking.AnalyticsEvent

/** Analytics events of the tip sheet during the ride and of the custom default tip. */
object TipPageViewEvent : AnalyticsEvent {
    override val name = "TipPageView"
}

object TipSavedEvent : AnalyticsEvent {
    override val name = "TipSaved"
}

object PageViewEvent : AnalyticsEvent {
    override val name = "CustomTipPageView"
}

object TipSavedFailedEvent : AnalyticsEvent {
    override val name = "TipSavedFailed"
}

object TipSavedSuccessEvent : AnalyticsEvent {
    override val name = "TipSavedSuccess"
}
