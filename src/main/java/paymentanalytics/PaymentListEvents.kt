package paymentanalytics

import tracking.AnalyticsEvent

// The booking's payment-method list's events (the sheet of the offer screen) and its card actions'.
object PaymentListResetStateEvent : AnalyticsEvent { override val name = "booking_payment_methods_shown" }
object PaymentListSetDefaultEvent : AnalyticsEvent { override val name = "booking_payment_methods_set_default" }
object PaymentListPrimaryActionEvent : AnalyticsEvent { override val name = "booking_card_actions_primary" }
object PaymentListSecondaryActionEvent : AnalyticsEvent { override val name = "booking_card_actions_secondary" }
