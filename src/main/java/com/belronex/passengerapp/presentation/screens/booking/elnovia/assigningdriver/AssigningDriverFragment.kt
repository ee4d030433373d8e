/*
 * Shows the waiting screen while a driver is assigned, hosting the Compose TripDetailsScreen
 * inside a data-bound layout. The view model is started when the view is built, refreshed on every
 * resume and told to stop polling on every pause.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.assigning.driver.AssigningDriverViewModel
import app.assigning.driver.HiltBaseFragment
import app.assigning.driver.TripDetailsScreen
import app.databinding.FragmentAssigningDriverBinding as AssigningDriverBinding
import com.belronex.passengerapp.R

class AssigningDriverFragment :
    HiltBaseFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {
    /**
     * Both overrides return false, so the base class treats this screen as neither dismissible nor
     * leavable by back navigation.
     */
    override fun isDismissible() = false

    override fun allowsBackNavigation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: AssigningDriverBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_assigning_driver, container, false)
        // Binds layout LiveData to the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel.onStarted()
        binding.composeView.setContent {
            TripDetailsScreen(viewModel)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after onStarted in onCreateView.
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()

        // Paired with refresh in onResume, so polling is stopped whenever the fragment leaves the
        // foreground.
        viewModel.stopPolling()
    }
}
