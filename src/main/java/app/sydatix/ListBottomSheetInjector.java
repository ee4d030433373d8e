/*
 * The injection entry point that the cancellation reason list sheet's base casts its generated
 * component to, so the concrete list fragment can be injected.
 */
package app.sydatix;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment;

public interface ListBottomSheetInjector {
    void inject(HistoryConfirmationCancellationReasonListBottomSheetFragment fragment);
}
