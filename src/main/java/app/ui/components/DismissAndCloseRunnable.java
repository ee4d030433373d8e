/*
 * When invoked, first asks the FocusRequester for focus, then runs the SearchItemCellModel's
 * onClear callback, and returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusRequester;
import ui.model.SearchItemCellModel;
import kotlin.Unit;

public final class DismissAndCloseRunnable implements Function0 {
    public final FocusRequester state;
    public final SearchItemCellModel controller;

    public DismissAndCloseRunnable(SearchItemCellModel searchItemCellModel, FocusRequester disposable) {
        this.state = disposable;
        this.controller = searchItemCellModel;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // requestFocus runs before onClear, so focus has already been requested by the time the
        // clear handler runs.
        this.state.requestFocus();
        this.controller.getOnClear().invoke();
        return Unit.INSTANCE;
    }
}
