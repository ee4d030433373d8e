package analytics

import tracking.AnalyticsEvent

// The payment-method list's events (the user's list, reached from the menu).
object ClearSelectionEvent : AnalyticsEvent { override val name = "payment_methods_clear_selection" }
object ResetStateEvent : AnalyticsEvent { override val name = "payment_methods_shown" }
object RetryEvent : AnalyticsEvent { override val name = "payment_methods_retry" }
object SetDefaultEvent : AnalyticsEvent { override val name = "payment_methods_set_default" }
