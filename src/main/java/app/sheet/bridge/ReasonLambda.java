package app.sheet.bridge;

import X.S0_2;
import app.dispatch.PaymentItem;

public final class ReasonLambda implements ki.o_2 {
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
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = S0_2.d(this.$changed | 1);
        ActionStubs.reason(this.$method, this.$processing, this.$validation, composer, changed);
        return Uh.F_2.a;
    }
}
