package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableTextFieldState;

public final class ClearFocusAction implements Function0 {
    public final DropdownState dropdownState;
    public final int index;
    public final MutableTextFieldState state;

    public ClearFocusAction(DropdownState dropdownState, int index, MutableTextFieldState state) {
        this.dropdownState = dropdownState;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableTextFieldState state = this.state;
        float size = DropdownDimensions.size;
        state.setValue(Boolean.FALSE);
        if (this.index < this.dropdownState.fields.size()) {
            this.dropdownState.selectedIndex.updateState(null, Integer.valueOf(this.index));
        }
        return Unit.INSTANCE;
    }
}
