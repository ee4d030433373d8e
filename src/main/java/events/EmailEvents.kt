package events

import tracking.AnalyticsEvent

/** The e-mail screen showed an address that is not verified yet. */
object EmailNotVerifiedEvent : AnalyticsEvent {
    override val name = "email_not_verified"
}

/** The e-mail screen showed a verified address. */
object EmailVerifiedEvent : AnalyticsEvent {
    override val name = "email_verified"
}

object EmailScreenClosedEvent : AnalyticsEvent {
    override val name = "email_screen_closed"
}
