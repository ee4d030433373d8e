package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.dialog2.BaseBottomSheetFragment
import prebooking.cancellationreason.PrebookingCancellationReasonListBottomSheetArgs
import prebooking.cancellationreason.PrebookingCancellationReasonListViewModel

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    BaseBottomSheetFragment<PrebookingCancellationReasonListViewModel>(
        PrebookingCancellationReasonListViewModel::class.java,
    ) {

    private val args: PrebookingCancellationReasonListBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bookingId = args.bookingId
    }
}
