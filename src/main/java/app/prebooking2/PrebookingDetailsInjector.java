/*
 * Lets HiltPrebookingDetailsFragment inject a HistoryPrebookingDetailsFragment through its cast
 * Hilt component.
 */
package app.prebooking2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment;

public interface PrebookingDetailsInjector {
    void inject(HistoryPrebookingDetailsFragment historyPrebookingDetailsFragment);
}
