/*
 * Shows driver details in a data-bound layout whose Compose container offers an emergency-dispatch
 * action. Dialog and navigation events from the view model are observed for the life of the view.
 * A Google Pay result that comes back through onActivityResult is passed to the view model as
 * JSON, or reported as a cancel.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentDriverDetailsBinding as DriverDetailsBinding
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import driverinfo.DriverDetailsFragmentBase
import app.driverdetails.DriverDetailsViewModel
import driverinfo.showComponentContainer

class DriverDetailsFragment : DriverDetailsFragmentBase<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    override val allowsBackNavigation = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 555 is handled; any other code reaches only the super call.
        when (requestCode) {
            // Google Pay load payment data request
            555 -> {
                // Any other result code, such as an error, is ignored here.
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { i ->
                            PaymentData.getFromIntent(i)?.let { paymentData ->
                                viewModel.handlePaymentResultReceived(paymentData.toJson())
                            }
                        }
                    Activity.RESULT_CANCELED -> viewModel.onPaymentCancelled()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: DriverDetailsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_driver_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Observers use viewLifecycleOwner, so they are removed with the view and never doubled
        // when the view is recreated.
        viewModel.dialogEvent.observe(viewLifecycleOwner) { event -> showDialog(event) }
        binding.composeView.setContent {
            // The emergency-dispatch callback is forwarded to the view model's requestDispatch.
            viewModel.showComponentContainer(onDispatchEmergencyRequest = { viewModel.requestDispatch() })
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination -> navigate(destination) }

        baseViewModel.onStarted()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }
}
