package app.lambdas;

import X.S0_2;

public final class ComposeLabelAction implements ki.o_2 {

    public final String label;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public final int extraFlags;
    public ComposeLabelAction(int flags, int extraFlags, androidx.compose.ui.d_2 modifier, String label) {
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        int changed = S0_2.d(flags | 1);
        PaymentComponentsKt.showTitle(changed, extraFlags, (X.l_2)composer, modifier, label);
        return Uh.F_2.a;
    }
}
