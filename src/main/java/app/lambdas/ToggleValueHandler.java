/*
 * A one-argument handler that updates a Compose state and then acts on the target. Kind 0 clears a
 * boolean flag and forwards a location, and kind 1 stores and forwards text. Any other kind pushes
 * the inverted state value into an address view model's flow.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

import app.payment.Location2;

import kotlin.jvm.functions.Function1;

public final class ToggleValueHandler implements Function1 {

    public final int kind;
    public final Object target;
    public final MutableState state;
    public ToggleValueHandler(Object target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Location2 it = (Location2)p1;
                // The flag is cleared before the callback runs, so state reads inside the callback
                // already see false.
                state.setValue(Boolean.FALSE);
                ((Function1)target).invoke(it);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String it = (String)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The text is stored first and then forwarded unchanged, so the state and the
                // callback receive the same string.
                state.setValue(it);
                ((Function1)target).invoke(it);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((Boolean)p1).getClass();
                // The incoming boolean serves only for its null check; the pushed value is the
                // inverse of the stored state, so stored true sends false, and the state itself is
                // left unchanged.
                boolean checked = !(Boolean)state.getValue();
                com.stripe.android.paymentsheet.addresselement.v_2 addressViewModel = (com.stripe.android.paymentsheet.addresselement.v_2)target;
                Boolean bool = checked;
                Jj.e0_2 mutableStateFlow = addressViewModel.o;
                mutableStateFlow.getClass();
                mutableStateFlow.i(null, bool);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
