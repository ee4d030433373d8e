package analytics

import tracking.AnalyticsEvent

/** The destination field of the destination screen got the focus (app.callbacks.FieldChangeFunction). */
object DestinationFieldFocusedEvent : AnalyticsEvent {
    override val name = "destination_field_focused"
}
