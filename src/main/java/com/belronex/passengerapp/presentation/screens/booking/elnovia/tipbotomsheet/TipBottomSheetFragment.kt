/*
 * Shows the tip sheet's Compose content for SetTipBookingViewModel. Once the view exists, it loads
 * the view model and tracks the page view.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.tipsheet.SetTipBookingViewModel
import app.ui.tipsheet.TipBottomSheetHiltFragment
import androidx.compose.runtime.Composer
import app.ui.components.ComposeBody
import app.ui.tipsheet.TipSheetContentComposable

/** The tip sheet over the ride: the passenger adds a tip to the booking. */
class TipBottomSheetFragment : TipBottomSheetHiltFragment<SetTipBookingViewModel>(SetTipBookingViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base's onCreateView still runs, but its returned view is not used; the ComposeView
        // below becomes the sheet's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The composable is cast to the (Composer, Int) function type that ComposeBody takes,
            // with its 0 passed as it stands.
            setContent { ComposeBody(TipSheetContentComposable(viewModel, 0) as (Composer, Int) -> Any?) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs after the base's onViewCreated and before the page view is tracked.
        viewModel.load()
        viewModel.onTrackPageView()
    }
}
