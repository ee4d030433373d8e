package app.lambdas;

import X.y0_2;

import app.payment.Location2;

import kotlin.jvm.functions.Function1;

public final class ToggleValueHandler implements Function1 {

    public final int kind;
    public final Object target;
    public final y0_2 state;
    public ToggleValueHandler(Object target, y0_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Location2 it = (Location2)p1;
                state.setValue(Boolean.FALSE);
                ((Function1)target).invoke(it);
                return Uh.F_2.a;
            }
            case 1: {
                String it = (String)p1;
                li.o_2.f(it, "it");
                state.setValue(it);
                ((Function1)target).invoke(it);
                return Uh.F_2.a;
            }
            default: {
                ((Boolean)p1).getClass();
                boolean checked = !(Boolean)state.getValue();
                com.stripe.android.paymentsheet.addresselement.v_2 addressViewModel = (com.stripe.android.paymentsheet.addresselement.v_2)target;
                Boolean bool = checked;
                Jj.e0_2 mutableStateFlow = addressViewModel.o;
                mutableStateFlow.getClass();
                mutableStateFlow.i(null, bool);
                return Uh.F_2.a;
            }
        }
    }
}
