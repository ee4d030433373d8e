/*
 * The injection entry point that the custom cancellation reason sheet's base casts its generated
 * component to, so the concrete fragment can be injected.
 */
package app.sydatix;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment;

public interface CustomBottomSheetInjector {

    void inject(HistoryConfirmationCustomCancellationReasonBottomSheetFragment fragment);
}
