/*
 * Passes a fixed SelectionState to the onSelect callback whenever the action runs.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldFocusAction implements Function0 {
    public final Function1 onSelect;
    public final SelectionState selectionState;

    public FieldFocusAction(Function1 onSelect, SelectionState selectionState) {
        this.onSelect = onSelect;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        // The callback's return value is dropped, and the action always returns Unit.
        this.onSelect.invoke(this.selectionState);
        return Unit.INSTANCE;
    }
}
