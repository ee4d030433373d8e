/*
 * Shows the onboarding permissions screen in a ComposeView bound to the base fragment's view
 * model. onViewCreated runs before onResume, so onStarted is called once per view creation.
 * onStopped then follows on every resume, including the first.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.BaseHiltFragment
import app.onboarding.OnboardingPermissionsScreen
import app.onboarding.OnboardingPermissionsViewModel
import app.theme.PassengerAppTheme

class OnboardingPermissionsFragment : BaseHiltFragment<OnboardingPermissionsViewModel>(OnboardingPermissionsViewModel::class.java) {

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
                OnboardingPermissionsScreen(viewModel = viewModel)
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

        viewModel.onStarted()
    }

}
