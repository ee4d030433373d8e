/*
 * Pairs the waiting-confirmation custom cancellation reason base with its view model class. Once
 * per onCreate, it passes that view model the booking id from the navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.waitingconfirmation.BaseWaitingConfirmationCustomCancellationReasonFragment
import app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
import app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment : BaseWaitingConfirmationCustomCancellationReasonFragment<WaitingConfirmationCustomCancellationReasonViewModel>(
    WaitingConfirmationCustomCancellationReasonViewModel::class.java
) {
    /**
     * The arguments bundle is parsed lazily, so nothing is read until onCreate first touches args.
     */
    private val args: WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this follows super.onCreate, the id is written on every creation, and a
        // recreated fragment sets it again from its arguments.
        viewModel.bookingId = args.bookingId
    }

}
