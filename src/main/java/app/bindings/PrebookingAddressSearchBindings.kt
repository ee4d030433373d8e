package app.bindings

import tracking.AnalyticsEvent

// The placed prebooking's address searches' analytics events (addresssearch.SearchPrebookingConfirmation*AddressViewModel).

object PrebookingDestinationBindings : AnalyticsEvent {
    override val name = "prebooking_destination_address_search_reset"
}

object PrebookingPickupBindings : AnalyticsEvent {
    override val name = "prebooking_pickup_address_search_reset"
}

// The history's prebooking address searches' analytics events (addresssearch.SearchHistoryEditPrebooking*AddressViewModel).

object DestinationNavigationTarget : AnalyticsEvent {
    override val name = "history_prebooking_destination_address_search_reset"
}

object PickupNavigationTarget : AnalyticsEvent {
    override val name = "history_prebooking_pickup_address_search_reset"
}
