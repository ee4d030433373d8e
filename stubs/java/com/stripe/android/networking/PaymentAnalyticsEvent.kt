// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the analytics events that the SDK's API repository reports after each call to the card processor.
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val code: String) {
    CustomerRetrievePaymentMethods("stripe_android.retrieve_payment_methods"),
    CustomerDetachPaymentMethod("stripe_android.detach_payment_method"),
    PaymentMethodCreate("stripe_android.payment_method_creation"),
    PaymentMethodUpdate("stripe_android.payment_method_update"),
    CustomerRetrieve("stripe_android.customer_retrieve"),
    PaymentIntentRetrieve("stripe_android.payment_intent_retrieval");

    override fun toString(): String = code
}
