package pairing.finalization

/** The pairing finalization's analytics events that its suspend steps name (confirmDismissDialogSuspend). */
object AnalyticsEvent {
    /** The passenger confirmed leaving the finalization. */
    object ConfirmDismissDialog : tracking.AnalyticsEvent { override val name = "pairing_dismiss_confirmed" }
}
