package app.analytics

import tracking.AnalyticsEvent

/** The notes dialog was shown. */
object NotesScreenEvent : AnalyticsEvent {
    override val name = "notes_screen"
}
