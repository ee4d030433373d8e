/*
 * Shows the prebooking vehicle list for editing and loads it for the fleet id passed as a
 * navigation argument.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import androidx.navigation.fragment.navArgs
import app.history.prebooking.HistoryEditPrebookingVehicleListFragmentArgs
import app.history.prebooking.HistoryEditPrebookingVehicleListViewModel
import app.history.prebooking.PrebookingBaseFragment

class HistoryEditPrebookingVehicleListFragment : PrebookingBaseFragment<HistoryEditPrebookingVehicleListViewModel>(
    HistoryEditPrebookingVehicleListViewModel::class.java
) {
    private val args: HistoryEditPrebookingVehicleListFragmentArgs by navArgs()

    /**
     * The navigation arguments are read lazily from the fragment's arguments, so fleetId is taken
     * when setUpViews runs and not at construction.
     */
    override fun setUpViews() = with(viewModel) {
        load(args.fleetId)
    }
}
