/*
 * Lists the vehicles of the fleet that its navigation arguments name.
 */
package com.belronex.passengerapp.presentation.screens.booking.vehiclelist

import androidx.navigation.fragment.navArgs
import app.offer.vehicle.OfferVehicleListBaseFragment
import app.offer.vehicle.OfferVehicleListFragmentArgs
import app.offer.vehicle.OfferVehicleListViewModel

class OfferVehicleListFragment : OfferVehicleListBaseFragment<OfferVehicleListViewModel>(OfferVehicleListViewModel::class.java) {

    override fun setUpViews() {
        // navArgs reads the fragment's arguments when first used, so fleetId must already be in
        // them when setUpViews runs.
        val args: OfferVehicleListFragmentArgs by navArgs()
        viewModel.load(args.fleetId)
    }
}
