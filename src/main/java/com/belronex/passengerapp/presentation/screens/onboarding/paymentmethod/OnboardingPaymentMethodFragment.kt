/*
 * Shows the onboarding payment method screen in a ComposeView that is bound to the base fragment's
 * view model. Once the view exists, the fragment asks the view model to fetch the payment method
 * list. Every resume calls onStopped, and isPaymentMethodList reports true to the base class.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerAppTheme
import onboarding.paymentmethod.OnboardingPaymentMethodBaseFragment
import onboarding.paymentmethod.OnboardingPaymentMethodScreen
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel

class OnboardingPaymentMethodFragment : OnboardingPaymentMethodBaseFragment<OnboardingPaymentMethodViewModel>(OnboardingPaymentMethodViewModel::class.java) {

    override fun isPaymentMethodList(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded, and the ComposeView below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeView(context = requireContext())

        composeView.setContent {
            PassengerAppTheme(false) {
                OnboardingPaymentMethodScreen(onboardingPaymentMethodViewModel = viewModel)
            }
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()

        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per view creation, so a view rebuilt after a back-stack return fetches the
        // list again.
        viewModel.fetchPaymentMethodList()
    }
}
