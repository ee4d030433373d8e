/*
 * Records which field has focus in a shared MutableIntState. Each field's handler writes its own
 * index when the field gains focus and, if resetOnBlur is set, writes -1 when it loses focus.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;

public final class FocusChangeHandler implements Function1 {
    public final int index;
    public final boolean resetOnBlur;
    public final MutableIntState focusedIndex;

    public FocusChangeHandler(int index, boolean resetOnBlur, MutableIntState focusedIndex) {
        this.index = index;
        this.resetOnBlur = resetOnBlur;
        this.focusedIndex = focusedIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        FocusState focusState = (FocusState) p1;
        Intrinsics.checkNotNullParameter(focusState, "focusState");
        // When focus is lost and resetOnBlur is false, nothing is written, so the shared value
        // keeps whatever index was stored last.
        if (focusState.isFocused()) {
            this.focusedIndex.setIntValue(this.index);
        } else if (!focusState.isFocused() && this.resetOnBlur) {
            this.focusedIndex.setIntValue(-1);
        }
        return Unit.INSTANCE;
    }
}
