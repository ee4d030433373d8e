/*
 * Lets HiltCaltaRixFragment inject a HistoryEditPrebookingCaltaRixFragment through its cast Hilt
 * component.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

public interface CaltaRixFragmentInjector {
    void inject(HistoryEditPrebookingCaltaRixFragment historyEditPrebookingCaltaRixFragment);
}
