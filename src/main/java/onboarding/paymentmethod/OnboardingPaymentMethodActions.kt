package onboarding.paymentmethod

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import onboarding.destinations.OnboardingDestinations

internal fun AndroidViewModel.getContext(): Context = getApplication()

/** Skip: the first commit's ViewModelInitAction tracks the skip and moves the flow on (OnSkipLambda). */
fun OnboardingPaymentMethodViewModel.onSkipButtonClick() {
    ViewModelInitAction(this, 0).invoke()
}

/** Adding a card is the payment methods' add-card flow. */
internal fun OnboardingPaymentMethodViewModel.onAddCardSelected() {
    navigator.navigate(OnboardingDestinations.ADD_CARD, null)
}
