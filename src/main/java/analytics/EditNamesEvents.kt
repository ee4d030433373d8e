package analytics

import tracking.AnalyticsEvent

/** The edit-names screen's analytics events. */
object EditNamesScreenEvent : AnalyticsEvent {
    override val name = "edit_names_screen_closed"
}

/** The changed names were saved. */
object LoadingDialog : AnalyticsEvent {
    override val name = "names_saved"
}

object SaveNamesFailedEvent : AnalyticsEvent {
    override val name = "save_names_failed"
}
