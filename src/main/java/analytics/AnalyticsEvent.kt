package analytics

/** The pairing finalization's analytics events that its Java lambdas name (pairing.finalization.ViewModelStateLambda). */
enum class AnalyticsEvent : tracking.AnalyticsEvent {
    /** The passenger retried the search for the paired trip's booking. */
    RETRY_SEARCH,

    /** The passenger picked a trip from the pairing suggestions (app.callbacks.PairingSelectAdapter). */
    PAIRING_INFO_SELECTED,

    /** A button of the delivery order screen was tapped (app.callbacks.MultiStepAction). */
    BUTTON_TAPPED,
}
