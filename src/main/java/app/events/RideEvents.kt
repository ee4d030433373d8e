package app.events

import tracking.AnalyticsEvent

// The analytics events of the screen waiting for a driver.
object CancelBookingEvent : AnalyticsEvent { override val name = "assigning_driver_cancel" }
object ClearCancelStateEvent : AnalyticsEvent { override val name = "assigning_driver_cancel_dialog" }
object ConfirmEvent : AnalyticsEvent { override val name = "assigning_driver_viewed" }
object ShareLiveLocationEvent : AnalyticsEvent { override val name = "share_live_location" }
object StopLiveLocationEvent : AnalyticsEvent { override val name = "stop_live_location" }
object TrackCancelDialogEvent : AnalyticsEvent { override val name = "assigning_driver_cancel_dialog_viewed" }
object DriverDetailsClosedEvent : AnalyticsEvent { override val name = "driver_details_closed" }
object ViewResumedEvent : AnalyticsEvent { override val name = "assigning_driver_resumed" }
