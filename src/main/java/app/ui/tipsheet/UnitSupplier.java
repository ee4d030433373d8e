package app.ui.tipsheet;

import kotlin.Unit;

import X.H1_2;
import X.u1_2;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Object state;
                H1_2 policy;
                policy = H1_2.a;
                state = u1_2.e(null, policy);
                return state;
        }
    }
}
