package app.booking.prebooking

import app.analytics.events.AnalyticsEvent
import app.dialog2.trackAnalyticsEvent

/**
 * Reports the prebooking payment authorization analytics event.
 */
internal suspend fun PrebookingPaymentAuthorizationViewModel.PaymentAuthorizationCollector() {
    trackAnalyticsEvent(analyticsTracker, AnalyticsEvent.PREBOOKING_PAYMENT_AUTHORIZATION)
}
