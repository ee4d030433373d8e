/*
 * Specialises the base cancellation-reason list bottom sheet to the prebooking list view model. It
 * copies the booking ID from the navigation arguments into the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellationreason.BaseListBottomSheetFragment
import prebooking.cancellationreason.PrebookingCancellationReasonListBottomSheetArgs
import prebooking.cancellationreason.PrebookingCancellationReasonListViewModel

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    BaseListBottomSheetFragment<PrebookingCancellationReasonListViewModel>(
        PrebookingCancellationReasonListViewModel::class.java,
    ) {

    private val args: PrebookingCancellationReasonListBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate on every creation, so a recreated sheet takes the ID from
        // its arguments again.
        viewModel.bookingId = args.bookingId
    }
}
