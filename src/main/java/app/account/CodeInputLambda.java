/*
 * Adapts the callbacks of a one-time-code text field. Kind 0 handles each edited code string. Any
 * other kind handles a keyboard action by resending the code held in the shared MutableState. Both
 * branches forward to the same onValueChange callback.
 */
package app.account;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CodeInputLambda implements Function1 {

    public final int kind;
    public final Function1 onValueChange;
    public final MutableState valueState;

    public CodeInputLambda(Function1 onValueChange, MutableState valueState, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                String code = (String) p1;
                Intrinsics.checkNotNullParameter(code, "code");
                this.onValueChange.invoke(code);
                // The code is stored after the caller is notified, so the keyboard branch later
                // reads the latest text from valueState.
                this.valueState.setValue(code);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((KeyboardActionScope) p1, "$this$KeyboardActions");
                String otpCode = (String) this.valueState.getValue();
                this.onValueChange.invoke(otpCode);
                return Unit.INSTANCE;
            }
        }
    }
}
