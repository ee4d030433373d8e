package app.lambdas;

import X.S0_2;

public final class ComposeIntAction implements ki.o_2 {

    public final Integer value;
    public final int flags;
    public ComposeIntAction(int flags, Integer value) {
        this.value = value;
        this.flags = flags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        int changed = S0_2.d(flags | 1);
        PaymentComponentsKt.showCountBadge(value, (X.l_2)composer, changed);
        return Uh.F_2.a;
    }
}
