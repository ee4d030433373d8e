package analytics

import tracking.AnalyticsEvent

/** The card-actions sheet's events. */
enum class CreditCardAnalyticsEvent : AnalyticsEvent {
    DELETE_CARD,
    DELETE_CARD_DISMISSED,
}
