/*
 * Ties the assigning-driver cancellation reason list sheet to its view model class through the
 * HiltListBottomSheetFragment base. It also seeds that view model with the booking id from the
 * navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.injection.AssigningDriverCancellationReasonListBottomSheetFragmentArgs
import app.cancellation.injection.AssigningDriverCancellationReasonListViewModel
import app.cancellation.injection.HiltListBottomSheetFragment

class AssigningDriverCancellationReasonListBottomSheetFragment :
    HiltListBottomSheetFragment<AssigningDriverCancellationReasonListViewModel>(
        AssigningDriverCancellationReasonListViewModel::class.java
    ) {
    private val args: AssigningDriverCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This comes after super.onCreate so the base's creation work runs before the view model
        // gets its booking id.
        viewModel.bookingId = args.bookingId
    }
}
