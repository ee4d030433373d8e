package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import app.assigning.driver.HiltBaseFragment
import app.databinding.FragmentDriverNotFoundBinding
import com.belronex.passengerapp.R
import drivernotfound.DriverNotFoundScreen
import drivernotfound.DriverNotFoundViewModel

/** The ride step when the dispatcher found no driver for the booking (the booking sheet's driverNotFoundFragment). */
class DriverNotFoundFragment : HiltBaseFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {
    override fun inject() {
        (generatedComponent() as DriverNotFoundInjector).inject(this)
    }

    override fun isDismissible() = false

    override fun allowsBackNavigation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentDriverNotFoundBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_driver_not_found, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.onStarted()
        // The ride given up: back ends it as the ride's other ends do (its placed booking, kept current, refused the pickup sheet's shortcuts).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { (requireActivity().application as app.di.BaseApplication).component.elnoViaCoordinator.end() } }
        binding.composeView.setContent {
            DriverNotFoundScreen(viewModel)
        }
        return binding.root
    }
}

interface DriverNotFoundInjector {
    fun inject(fragment: DriverNotFoundFragment)
}
