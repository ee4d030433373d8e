package app.navigation

import tracking.AnalyticsEvent

/** The history's prebooking stop search's analytics event (addresssearch.SearchHistoryEditPrebookingViaAddressViewModel). */
object ViaNavigationTarget : AnalyticsEvent {
    override val name = "history_prebooking_via_address_search_reset"
}
