package app.analytics

import tracking.AnalyticsEvent

// Analytics events of the delivery screens (app.delivery.order.DeliveryViewModel, ShowErrorFunction of DeliveryOrderViewModel).
enum class AnalyticsEvents : AnalyticsEvent { BACK_FROM_DELIVERY_OPTION, ERROR }
