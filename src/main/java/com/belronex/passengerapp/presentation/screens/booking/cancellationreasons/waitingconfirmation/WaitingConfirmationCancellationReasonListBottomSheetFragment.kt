/*
 * Binds the waiting-confirmation cancellation reason list base to its view model class. Its only
 * added step is handing the view model the booking id read from the navigation arguments, once per
 * onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.waitingconfirmation.BaseWaitingConfirmationCancellationReasonListFragment
import app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs
import app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    BaseWaitingConfirmationCancellationReasonListFragment<WaitingConfirmationCancellationReasonListViewModel>(
        WaitingConfirmationCancellationReasonListViewModel::class.java
    ) {

    /**
     * This Safe Args class is read lazily from the fragment's arguments bundle on first access.
     */
    private val args: WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is done after super.onCreate so the base sets itself up first. A missing bookingId
        // argument makes this line throw.
        viewModel.bookingId = args.bookingId
    }

}
