// Stand-in for Stripe's Android SDK (com.stripe:stripe-android's uicore, the card processor's form elements;
// not stood up here): whether the payment form's phone number field is hidden, optional or required.
package com.stripe.android.uicore.elements

enum class PhoneNumberState {
    HIDDEN,
    OPTIONAL,
    REQUIRED,
}
