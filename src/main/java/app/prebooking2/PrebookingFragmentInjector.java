/*
 * Lets HiltPrebookingFragment inject a HistoryEditPrebookingFragment through its cast Hilt
 * component.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment;

public interface PrebookingFragmentInjector {
    void inject(HistoryEditPrebookingFragment historyEditPrebookingFragment);
}
