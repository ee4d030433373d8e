/*
 * Each event is a singleton object that only overrides its name, which the analytics tracker logs.
 */
package analytics

import tracking.AnalyticsEvent

/** The pairing finalization's analytics events. */
object BookingErrorAnalyticsEvent : AnalyticsEvent { override val name = "pairing_booking_error" }

/**
 * The name is already lowercase snake case, so the tracker's firebaseName returns it unchanged.
 */
object DismissDialogAnalyticsEvent : AnalyticsEvent { override val name = "pairing_dismiss_cancelled" }

object DismissDialogShownAnalyticsEvent : AnalyticsEvent { override val name = "pairing_dismiss_dialog_shown" }

object PaymentRequestAnalyticsEvent : AnalyticsEvent { override val name = "pairing_payment_request" }

object RefreshAnalyticsEvent : AnalyticsEvent { override val name = "pairing_refresh" }
