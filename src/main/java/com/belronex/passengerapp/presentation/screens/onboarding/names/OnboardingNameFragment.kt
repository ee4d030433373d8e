/*
 * Hosts the onboarding name screen in a ComposeView driven by the base fragment's view model.
 * onViewCreated selects tab 0 once per view creation. Every resume, including the first, calls the
 * view model's onStopped.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.name.OnboardingNameHiltFragment
import app.onboarding.name.OnboardingNameScreen
import app.onboarding.name.OnboardingNameViewModel
import app.theme.PassengerAppTheme

class OnboardingNameFragment : OnboardingNameHiltFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    override fun isPaymentMethodList(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded and only its side effects remain; the
        // ComposeView replaces it.
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeView(context = requireContext())

        composeView.setContent {
            PassengerAppTheme(false) {
                OnboardingNameScreen(viewModel = viewModel)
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

        viewModel.selectTab(0)
    }
}
