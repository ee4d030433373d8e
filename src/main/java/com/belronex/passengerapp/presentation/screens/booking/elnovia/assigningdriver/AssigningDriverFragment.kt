package com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.assigning.driver.AssigningDriverViewModel
import assigning.FragmentComponentBound
import app.assigning.driver.TripDetailsScreen
import app.databinding.FragmentAssigningDriverBinding as AssigningDriverBinding
import com.belronex.passengerapp.R

class AssigningDriverFragment :
    FragmentComponentBound<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {
    override val isDismissible = false

    override val allowsBackNavigation = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: AssigningDriverBinding =
            DataBindingUtil.inflate(inflater, R.layout.assigning_driver, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.dialogVisibility.observe(viewLifecycleOwner) { visible -> onDialogVisibilityChanged(visible) }

        baseViewModel.onStarted()
        binding.composeView.setContent {
            TripDetailsScreen(viewModel)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPaused()
    }
}
