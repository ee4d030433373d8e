/*
 * Declares analytics events as stateless singletons, each holding only the fixed name string it is
 * logged under, so one instance serves every time it is sent.
 */
package app.events

import tracking.AnalyticsEvent

// The analytics events of the screen waiting for a driver.
object CancelBookingEvent : AnalyticsEvent { override val name = "assigning_driver_cancel" }
/**
 * Its name lacks the _viewed suffix that TrackCancelDialogEvent adds, so the two are logged as
 * separate events.
 */
object ClearCancelStateEvent : AnalyticsEvent { override val name = "assigning_driver_cancel_dialog" }
object ConfirmEvent : AnalyticsEvent { override val name = "assigning_driver_viewed" }
/**
 * Paired with StopLiveLocationEvent below, which logs the matching stop name.
 */
object ShareLiveLocationEvent : AnalyticsEvent { override val name = "share_live_location" }
object StopLiveLocationEvent : AnalyticsEvent { override val name = "stop_live_location" }
object TrackCancelDialogEvent : AnalyticsEvent { override val name = "assigning_driver_cancel_dialog_viewed" }
object DriverDetailsClosedEvent : AnalyticsEvent { override val name = "driver_details_closed" }
object ViewResumedEvent : AnalyticsEvent { override val name = "assigning_driver_resumed" }

// The driver details screen's, by the trip's phase (app/lambdas TipSelectedCoroutine, TrackViewedEventCoroutine).
object PaymentConfirmationEvent : AnalyticsEvent { override val name = "payment_confirmation" }
object TipConfirmationEvent : AnalyticsEvent { override val name = "tip_confirmation" }
object TripViewedEvent : AnalyticsEvent { override val name = "trip_viewed" }
/**
 * Its name differs from PaymentConfirmationEvent's, so viewing and confirming a payment are logged
 * separately.
 */
object PaymentViewedEvent : AnalyticsEvent { override val name = "payment_viewed" }
