/*
 * Singleton events with no data: one marks the screen's view, then an ordered and a failed event
 * for immediate deliveries and for scheduled ones.
 */
package app.analytics

import tracking.AnalyticsEvent

// The delivery order's analytics events (app.delivery.order.DeliveryOrderViewModel).

object DeliveryOrderScreenViewed : AnalyticsEvent {
    override val name = "delivery_order_viewed"
}

object DeliveryOrdered : AnalyticsEvent {
    override val name = "delivery_ordered"
}

object DeliveryOrderFailed : AnalyticsEvent {
    override val name = "delivery_order_failed"
}

/**
 * Scheduled orders log under their own names, apart from immediate ones.
 */
object ScheduledDeliveryOrdered : AnalyticsEvent {
    override val name = "scheduled_delivery_ordered"
}

object ScheduledDeliveryOrderFailed : AnalyticsEvent {
    override val name = "scheduled_delivery_order_failed"
}
