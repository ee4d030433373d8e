/*
 * Lets HiltPrebookingDateFragment inject a HistoryEditPrebookingDateFragment through its cast Hilt
 * component.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment;

public interface PrebookingDateInjector {
    void inject(HistoryEditPrebookingDateFragment historyEditPrebookingDateFragment);
}
