package app.bindings

import tracking.AnalyticsEvent

/** The placed prebooking's stop search's analytics event (addresssearch.SearchPrebookingConfirmationViaAddressViewModel). */
object PrebookingViaBindings : AnalyticsEvent {
    override val name = "prebooking_via_address_search_reset"
}
