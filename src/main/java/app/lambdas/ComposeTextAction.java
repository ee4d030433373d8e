package app.lambdas;

import X.S0_2;

import oh.d1_2;

import app.dropdown.U0_2;

public final class ComposeTextAction implements ki.o_2 {

    public final int kind;
    public final Object target;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public ComposeTextAction(int flags, int kind, androidx.compose.ui.d_2 modifier, Object target) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                int changed = S0_2.d(flags | 1);
                String subtitle = (String)target;
                PaymentComponentsKt.showSubtitle(changed, (X.l_2)composer, modifier, subtitle);
                return Uh.F_2.a;
            }
            default: {
                int changed = S0_2.d(flags | 1);
                U0_2.a((d1_2)target, modifier, (X.l_2)composer, changed);
                return Uh.F_2.a;
            }
        }
    }
}
