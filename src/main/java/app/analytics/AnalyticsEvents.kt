package app.analytics

import tracking.AnalyticsEvent

// Analytics events of the delivery date sheet (app.delivery.order.DeliveryViewModel).
enum class AnalyticsEvents : AnalyticsEvent { BACK_FROM_DELIVERY_OPTION }
