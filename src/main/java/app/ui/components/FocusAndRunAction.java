/*
 * Action that first requests focus for a FocusRequester and then runs a follow-up action.
 */
package app.ui.components;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusAndRunAction implements Function0 {
    public final FocusRequester requester;
    public final Function0 action;

    public FocusAndRunAction(FocusRequester requester, Function0 action) {
        this.requester = requester;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Focus is requested before the action runs, so the action starts with the target already
        // asked to take focus.
        this.requester.requestFocus();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
