package app.lambdas;

import X.S0_2;

public final class ComposeModifierAction implements ki.o_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public ComposeModifierAction(androidx.compose.ui.d_2 modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        int changed = S0_2.d(flags | 1);
        PaymentComponentsKt.showSeparator(modifier, (X.l_2)composer, changed);
        return Uh.F_2.a;
    }
}
