/*
 * Closes something tied to a boolean state by setting that state to false, then records index as
 * the dropdown's selected index.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearFocusAction implements Function0 {
    public final DropdownState dropdownState;
    public final int index;
    public final MutableState state;

    public ClearFocusAction(DropdownState dropdownState, int index, MutableState state) {
        this.dropdownState = dropdownState;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        float size = DropdownDimensions.size;
        state.setValue(Boolean.FALSE);
        // The upper bound is checked against fields.size(), so an out-of-range index only clears
        // the flag. For example, with 3 fields an index of 3 leaves selectedIndex as it was.
        if (this.index < this.dropdownState.fields.size()) {
            this.dropdownState.selectedIndex.setValue(Integer.valueOf(this.index));
        }
        return Unit.INSTANCE;
    }
}
