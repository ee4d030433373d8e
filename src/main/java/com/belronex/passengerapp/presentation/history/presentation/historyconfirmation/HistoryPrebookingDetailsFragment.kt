/*
 * Shows a history prebooking's details with Compose. onCreateView returns a ComposeView that
 * renders HistoryPrebookingDetailsScreen from the view model. onViewCreated then hands the
 * bookingId navigation argument to the view model and starts it, in that order.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.prebooking2.HiltPrebookingDetailsFragment
import app.prebooking2.HistoryPrebookingDetailsFragmentArgs
import app.prebooking2.HistoryPrebookingDetailsScreen
import app.prebooking2.PrebookingDetailsViewModel2

class HistoryPrebookingDetailsFragment : HiltPrebookingDetailsFragment<PrebookingDetailsViewModel2>(PrebookingDetailsViewModel2::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            HistoryPrebookingDetailsScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<HistoryPrebookingDetailsFragmentArgs>()
        // Assigned before onStarted so the view model already knows which booking to load when it
        // starts.
        viewModel.bookingId = args.bookingId
        viewModel.onStarted()
    }

}
