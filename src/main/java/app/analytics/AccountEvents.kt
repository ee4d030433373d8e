package app.analytics

import tracking.AnalyticsEvent

object AccountDeletedEvent : AnalyticsEvent {
    override val name = "account_deleted"
}

object AccountDeleteFailedEvent : AnalyticsEvent {
    override val name = "account_delete_failed"
}
