/*
 * No-argument action that gives callback a single value. Kinds 0 and 1 read the current String
 * from a MutableState source. Any other kind passes source itself as a PaymentMethod.
 */
package app.account;

import androidx.compose.runtime.MutableState;

import paymentmethod.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Object source;

    public ValueCallbackAction(Function1 function, Object source, int kind) {
        this.kind = kind;
        this.callback = function;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The state is read when the action fires, so a click after editing sends the
                // edited code.
                String otpCode = (String) ((MutableState) this.source).getValue();
                this.callback.invoke(otpCode);
                return Unit.INSTANCE;
            }

            case 1: {
                String otpCode = (String) ((MutableState) this.source).getValue();
                this.callback.invoke(otpCode);
                return Unit.INSTANCE;
            }

            default: {
                this.callback.invoke((PaymentMethod) this.source);
                return Unit.INSTANCE;
            }
        }
    }
}
