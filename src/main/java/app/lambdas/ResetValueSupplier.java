package app.lambdas;

import X.y0_2;

public final class ResetValueSupplier implements ki.a_2 {

    public final int kind;
    public final y0_2 state;
    public ResetValueSupplier(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return Uh.F_2.a;
            }
            default: {
                state.setValue("");
                return Uh.F_2.a;
            }
        }
    }
}
