/*
 * Shows one booking's history details in a Compose screen whose view model is shared with the host
 * activity. onViewCreated clears the dialog, the view state and the last details. It then waits
 * for the currency code on an IO coroutine tied to the view lifecycle and fetches the details.
 * onResume stops the view model's started-polling.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.history.details.DetailsBaseFragment
import app.history.details.HistoryDetailsFragmentArgs
import app.history.details.HistoryDetailsViewModel
import app.history.details.fetchHistoryDetails
import app.history.details.HistoryDetailsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsFragment : DetailsBaseFragment<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {
    private val args by navArgs<HistoryDetailsFragmentArgs>()

    /**
     * Returning the activity's store means every details screen in this activity gets the same
     * view model instance, so state left by an earlier booking is still there when this one opens.
     */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryDetailsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.stopHasStartedPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showDialog(null)
        // The booking id is read here on the main thread, before the IO coroutine starts.
        val bookingId = args.bookingId
        viewModel.resetViewState(2)
        // Clearing the old details keeps the previous booking from showing while the new fetch
        // runs.
        viewModel.historyDetails.postValue(null)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { // this screen's: the view model is the activity's, and a ride left before it answered failed the next one's details
            viewModel.awaitCurrencyCode()
            viewModel.fetchHistoryDetails(bookingId)
        }
    }
}
