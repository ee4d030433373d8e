/*
 * Resets a Compose state: kind 0 stores false and any other kind stores an empty string, so the
 * state's readers must expect the type that matches the kind used.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

public final class ResetValueSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final MutableState state;
    public ResetValueSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                state.setValue("");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
