/*
 * Connects the driver-details cancellation reason list base to its view model class. When the
 * fragment is created, it passes that view model the booking id taken from the navigation
 * arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.BaseDriverDetailsCancellationReasonListFragment
import app.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragmentArgs
import app.booking.cancellationreasons.DriverDetailsCancellationReasonListViewModel

class DriverDetailsCancellationReasonListBottomSheetFragment : BaseDriverDetailsCancellationReasonListFragment<DriverDetailsCancellationReasonListViewModel>(
    DriverDetailsCancellationReasonListViewModel::class.java
) {
    private val args: DriverDetailsCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the base finishes its own setup first. Reading args
        // throws if the arguments bundle is null or lacks bookingId.
        viewModel.bookingId = args.bookingId
    }
}
