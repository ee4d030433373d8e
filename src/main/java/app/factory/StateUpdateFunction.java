/*
 * Function1 over a shared MutableState, with two uses picked by kind. Kind 0 stores the given
 * Function3 into the state, and other kinds act as a sheet-value check that reads the state.
 */
package app.factory;

import androidx.compose.material3.SheetValue;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateFunction implements Function1
{
    public final int kind;
    public final MutableState state;
    
    public StateUpdateFunction(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object value) {
        final MutableState state = this.state;
        switch (this.kind) {
            default: {
                final SheetValue proposedValue = (SheetValue)value;
                Intrinsics.checkNotNullParameter(proposedValue, "proposedValue");
                // Hiding is refused while the current state is active.
                return proposedValue != SheetValue.Hidden || ((Pg.n_2)state.getValue()).c != Pg.m_2.Active;
            }
            case 0: {
                state.setValue((Function3)value);
                return Unit.INSTANCE;
            }
        }
    }
}
