/*
 * Each object is a data-free singleton event whose fixed name starts with prebooking_, so all four
 * share one prefix.
 */
package app.analytics.event

import tracking.AnalyticsEvent

// The prebooking confirmation's events.
object EditPreBooking : AnalyticsEvent {
    override val name = "prebooking_edit"
}

object AddPreBookingToCalendar : AnalyticsEvent {
    override val name = "prebooking_add_to_calendar"
}

object PaymentAuthorisation : AnalyticsEvent {
    override val name = "prebooking_payment_authorisation"
}

object PreBookingConfirmationClose : AnalyticsEvent {
    override val name = "prebooking_confirmation_close"
}
