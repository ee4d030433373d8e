package events

import tracking.AnalyticsEvent

/** The history's prebooking details: edit, add to calendar, payment authorization, close (analytics events). */
object EditPrebookingEvent : AnalyticsEvent {
    override val name = "prebooking_details_edit"
}

object AddToCalendarEvent : AnalyticsEvent {
    override val name = "prebooking_details_add_to_calendar"
}

object PaymentAuthorizationEvent : AnalyticsEvent {
    override val name = "prebooking_details_payment_authorization"
}

object CloseScreenEvent : AnalyticsEvent {
    override val name = "prebooking_details_close"
}
