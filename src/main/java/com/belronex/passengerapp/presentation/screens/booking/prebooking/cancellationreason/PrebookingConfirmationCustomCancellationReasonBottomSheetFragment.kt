/*
 * Specialises the base custom cancellation-reason bottom sheet to the prebooking custom-reason
 * view model. It copies the booking ID from the navigation arguments into the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellationreason.BaseCustomBottomSheetFragment
import prebooking.cancellationreason.PrebookingCustomCancellationReasonBottomSheetArgs
import prebooking.cancellationreason.PrebookingCustomCancellationReasonViewModel

class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    BaseCustomBottomSheetFragment<PrebookingCustomCancellationReasonViewModel>(
        PrebookingCustomCancellationReasonViewModel::class.java, ) {

    private val args: PrebookingCustomCancellationReasonBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate on every creation, so a recreated sheet sets the ID again
        // from its arguments.
        viewModel.bookingId = args.bookingId
    }
}
