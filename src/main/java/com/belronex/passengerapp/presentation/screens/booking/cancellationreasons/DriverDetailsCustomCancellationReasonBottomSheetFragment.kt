/*
 * Pairs the driver-details custom cancellation reason base with its view model class. On creation,
 * it copies the booking id from the navigation arguments into that view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.BaseDriverDetailsCustomCancellationReasonFragment
import app.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs
import app.booking.cancellationreasons.DriverDetailsCustomCancellationReasonViewModel

class DriverDetailsCustomCancellationReasonBottomSheetFragment :
    BaseDriverDetailsCustomCancellationReasonFragment<DriverDetailsCustomCancellationReasonViewModel>(
        DriverDetailsCustomCancellationReasonViewModel::class.java
    ) {

    private val args: DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args is resolved lazily on first access. A null or incomplete arguments bundle therefore
        // fails here, during onCreate, rather than later.
        viewModel.bookingId = args.bookingId
    }

}
