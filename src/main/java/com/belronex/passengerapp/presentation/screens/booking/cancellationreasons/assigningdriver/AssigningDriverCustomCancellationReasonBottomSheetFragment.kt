/*
 * Gives the assigning-driver custom reason sheet its view model class via the
 * HiltCustomReasonBottomSheetFragment base. On creation, it copies the booking id from the
 * navigation arguments into the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.injection.AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs
import app.cancellation.injection.AssigningDriverCustomCancellationReasonViewModel
import app.cancellation.injection.HiltCustomReasonBottomSheetFragment

class AssigningDriverCustomCancellationReasonBottomSheetFragment : HiltCustomReasonBottomSheetFragment<AssigningDriverCustomCancellationReasonViewModel>(
    AssigningDriverCustomCancellationReasonViewModel::class.java
) {
    private val args: AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is assigned on each onCreate, so a recreated fragment writes it again from its
        // own arguments.
        viewModel.bookingId = args.bookingId
    }
}
