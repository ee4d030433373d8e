package app.bindings

import tracking.AnalyticsEvent

// The delivery's address searches' analytics events (addresssearch.SearchDelivery*AddressViewModel).

object PickupBindings : AnalyticsEvent {
    override val name = "delivery_pickup_address_search_reset"
}

object DestinationBindings : AnalyticsEvent {
    override val name = "delivery_destination_address_search_reset"
}
