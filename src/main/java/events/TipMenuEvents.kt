/*
 * Declares the default tip menu's analytics events as singletons, each sending its fixed name
 * string.
 */
package events

import tracking.AnalyticsEvent

/** The default tip menu's analytics events (settip.SetDefaultTipMenuViewModel). */
object Refresh : AnalyticsEvent {
    override val name = "DefaultTipRefresh"
}

object TipSelected : AnalyticsEvent {
    override val name = "DefaultTipSelected"
}

/**
 * Paired with TipUpdated, which is sent under its own, separate name.
 */
object TipUpdateError : AnalyticsEvent {
    override val name = "DefaultTipUpdateError"
}

object TipUpdated : AnalyticsEvent {
    override val name = "DefaultTipUpdated"
}
