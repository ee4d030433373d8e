/*
 * Shows the onboarding terms-and-conditions screen as a Compose view, using the
 * OnboardingTermsAndConditionsViewModel that the base fragment provides. onCreateView builds the
 * view, onViewCreated then selects tab 0, and onResume calls onStopped on the same view model each
 * time the fragment comes back to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.terms.TermsBaseFragment
import app.onboarding.terms.TermsScreen
import app.onboarding.terms.OnboardingTermsAndConditionsViewModel
import app.theme.PassengerAppTheme

class OnboardingTermsAndConditionsFragment :
    TermsBaseFragment<OnboardingTermsAndConditionsViewModel>(OnboardingTermsAndConditionsViewModel::class.java) {
    override fun isPaymentMethodList(): Boolean =
        true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded, so only the ComposeView built below is
        // shown.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme(false) {
                    TermsScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every new view, so a recreated view starts again on tab 0.
        viewModel.selectTab(0)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }
}
