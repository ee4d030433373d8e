package app.cancellation.injection;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment;

/**
 * Injects the dependencies of the assigning-driver cancellation reason list sheet.
 * */
public interface ListBottomSheetInjector {
    void injectListBottomSheet(AssigningDriverCancellationReasonListBottomSheetFragment fragment);
}
