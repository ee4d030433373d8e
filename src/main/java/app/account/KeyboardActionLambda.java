/*
 * Keyboard action handler that sends the code currently held in valueState to onAction when the
 * user triggers an IME action. Both branches of the switch do the same thing, so kind does not
 * change the behaviour.
 */
package app.account;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionLambda implements Function1 {

    public final int kind;
    public final Function1 onAction;
    public final MutableState valueState;

    public KeyboardActionLambda(Function1 onAction, MutableState valueState, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The cast happens before the switch, so an argument that is not a KeyboardActionScope
        // fails for every kind.
        KeyboardActionScope verifyActions = (KeyboardActionScope) p1;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(verifyActions, "$this$KeyboardActions");
                // The state is read when the action fires, so the latest entered text is sent, not
                // the value from when the lambda was built.
                String otpCode = (String) this.valueState.getValue();
                this.onAction.invoke(otpCode);
                return Unit.INSTANCE;
            }

            default: {
                Intrinsics.checkNotNullParameter(verifyActions, "$this$KeyboardActions");
                String otpCode = (String) this.valueState.getValue();
                this.onAction.invoke(otpCode);
                return Unit.INSTANCE;
            }
        }
    }
}
