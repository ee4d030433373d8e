/*
 * On a focus change, checks whether the field has gained focus and the SearchItemCellModel
 * supplies an onFocus callback. If both hold, it passes the MutableState's current value to that
 * callback; otherwise it does nothing.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.focus.FocusState;
import ui.model.SearchItemCellModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PointerHandlerLambda implements Function1 {
    public final SearchItemCellModel state;
    public final MutableState valueHolder;

    public PointerHandlerLambda(SearchItemCellModel searchItemCellModel, MutableState mutableTextFieldState) {
        this.state = searchItemCellModel;
        this.valueHolder = mutableTextFieldState;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        FocusState focusState = (FocusState) arg;
        Intrinsics.checkNotNullParameter(focusState, "it");
        if (focusState.isFocused()) {
            Function1 function1 = this.state.getOnFocus();
            if (function1 != null) {
                // The value is read at the moment focus is gained, not when the handler was built,
                // so it reflects the latest state.
                function1.invoke(this.valueHolder.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
