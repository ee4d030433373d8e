/*
 * Calls ActionStubs.reason again as a Function2 that takes a Composer and an Integer, passing the
 * payment item, the two flags and the changed mask stored at construction.
 */
package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch.PaymentItem;

public final class ReasonLambda implements kotlin.jvm.functions.Function2 {
    public final PaymentItem $method;
    public final boolean $processing;
    public final boolean $validation;
    public final int $changed;

    public ReasonLambda(PaymentItem method, boolean processing, boolean validation, int changed) {
        this.$method = method;
        this.$processing = processing;
        this.$validation = validation;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed but not used. Instead, the stored mask has its lowest
        // bit set and is passed through updateChangedFlags before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ActionStubs.reason(this.$method, this.$processing, this.$validation, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
