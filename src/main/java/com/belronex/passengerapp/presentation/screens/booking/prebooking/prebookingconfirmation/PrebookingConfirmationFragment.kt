/*
 * Shows the prebooking confirmation as a ComposeView built in code. The screen cannot be
 * dismissed. The Go Home action and the system back button both call onGoHomeClick, and the view
 * model is started once the view is created and told of every resume.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import app.prebooking.HiltFragmentBase
import prebooking.PrebookingConfirmationContent
import app.prebooking.PrebookingConfirmationViewModel

class PrebookingConfirmationFragment : HiltFragmentBase<PrebookingConfirmationViewModel>(PrebookingConfirmationViewModel::class.java) {
    override fun isDismissible() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PrebookingConfirmationContent(
                    viewModel = viewModel,
                    onGoHome = { viewModel.onGoHomeClick() },
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onStarted.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStarted()
        // The callback is tied to viewLifecycleOwner and is removed with the view. While it is
        // registered, it runs instead of the default back handling, so back never pops this
        // fragment directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onGoHomeClick() } // not dismissible: back is its Done
    }
}
