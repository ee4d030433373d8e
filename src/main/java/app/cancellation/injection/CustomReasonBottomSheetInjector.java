package app.cancellation.injection;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment;

/**
 * Injects the dependencies of the assigning-driver custom cancellation reason sheet.
 * */
public interface CustomReasonBottomSheetInjector {
    void injectCustomReasonBottomSheet(AssigningDriverCustomCancellationReasonBottomSheetFragment fragment);
}
