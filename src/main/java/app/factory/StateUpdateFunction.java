package app.factory;

import S.A2_2;

import X.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateFunction implements Function1
{
    public final int kind;
    public final y0_2 state;
    
    public StateUpdateFunction(final y0_2 state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object value) {
        final y0_2 state = this.state;
        switch (this.kind) {
            default: {
                final A2_2 proposedValue = (A2_2)value;
                Intrinsics.checkNotNullParameter(proposedValue, "proposedValue");
                // Hiding is refused while the current state is active.
                return proposedValue != A2_2.Hidden || ((Pg.n_2)state.getValue()).c != Pg.m_2.Active;
            }
            case 0: {
                state.setValue((Function3)value);
                return Unit.INSTANCE;
            }
        }
    }
}
