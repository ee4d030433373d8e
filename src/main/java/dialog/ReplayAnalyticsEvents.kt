package dialog

import tracking.AnalyticsEvent

// The pairing finalization's payment-method list's analytics events (app.replay.ReplayAwareFlow).

/** A payment method made the default. */
object DialogHolder {
    val dialog = object : AnalyticsEvent {
        override val name = "pairing_payment_method_set_default"
    }
}

/** The list's state reset. */
object ResetDialogHolder {
    val dialog = object : AnalyticsEvent {
        override val name = "pairing_payment_method_list_reset"
    }
}
