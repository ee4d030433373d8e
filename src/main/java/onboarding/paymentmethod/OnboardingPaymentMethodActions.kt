package onboarding.paymentmethod

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding.destinations.OnboardingDestinations

internal fun AndroidViewModel.getContext(): Context = getApplication()

/** Skip: the step is marked seen and the flow moves on. */
fun OnboardingPaymentMethodViewModel.onSkipButtonClick() {
    viewModelScope.launch(block = OnSkipLambda(this))
}

/** Adding a card is the payment methods' add-card flow. */
internal fun OnboardingPaymentMethodViewModel.onAddCardSelected() {
    navigator.navigate(OnboardingDestinations.ADD_CARD, null)
}
