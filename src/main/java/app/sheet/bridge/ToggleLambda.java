package app.sheet.bridge;

import X.S0_2;

public final class ToggleLambda implements ki.o_2 {
    public final ki.p_2 $composable;
    public final boolean $enabled;
    public final f0.a_2 $header;
    public final boolean $isLoading;
    public final float $shape;
    public final ki.a_2 $title;
    public final androidx.compose.ui.d_2 $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final int $changed;

    public ToggleLambda(com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, boolean isLoading, boolean enabled,
            float shape, androidx.compose.ui.d_2 typography, ki.p_2 composable, ki.a_2 title, f0.a_2 header,
            int changed) {
        this.$shapes = shapes;
        this.$isLoading = isLoading;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$typography = typography;
        this.$composable = composable;
        this.$title = title;
        this.$header = header;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        f0.a_2 header = this.$header;
        SheetFormStubs.toggle(this.$shapes, this.$isLoading, this.$enabled, this.$shape, this.$typography, this.$composable, this.$title, header, composer, changed);
        return Uh.F_2.a;
    }
}
