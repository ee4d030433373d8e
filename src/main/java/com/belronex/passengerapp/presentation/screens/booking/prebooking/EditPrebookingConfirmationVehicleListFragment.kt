/*
 * Loads the vehicle list into PrebookingFlowViewModel when the base sets up its views, using the
 * fleet ID from the navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.navigation.fragment.navArgs
import app.booking.prebooking.EditPrebookingConfirmationVehicleListFragmentArgs
import app.booking.prebooking.PrebookingFlowViewModel
import app.booking.prebooking.VehicleListFragmentBase

class EditPrebookingConfirmationVehicleListFragment :
    VehicleListFragmentBase<PrebookingFlowViewModel>(PrebookingFlowViewModel::class.java) {

    override fun setUpViews() {
        val args: EditPrebookingConfirmationVehicleListFragmentArgs by navArgs()
        // The load runs again every time the base calls setUpViews.
        viewModel.load(fleetId = args.fleetId)
    }
}
