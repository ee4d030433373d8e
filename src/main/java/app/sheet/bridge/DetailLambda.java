package app.sheet.bridge;

import X.S0_2;

public final class DetailLambda implements ki.o_2 {
    public final boolean $isLoading;
    public final boolean $vm;
    public final F.U_2 $resources;
    public final ki.a_2 $body;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.b_5 $shapes;
    public final f0.a_2 $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.d_2 $typography;
    public final int $changed;

    public DetailLambda(boolean isLoading, boolean vm, F.U_2 resources, F.d_2.f_2 state, ki.a_2 body,
            androidx.compose.ui.d_2 typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.b_5 shapes,
            f0.a_2 composable, int changed) {
        this.$isLoading = isLoading;
        this.$vm = vm;
        this.$resources = resources;
        this.$state = state;
        this.$body = body;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$composable = composable;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        F.U_2 resources = this.$resources;
        f0.a_2 composable = this.$composable;
        SheetFormStubs.detail(this.$isLoading, this.$vm, resources, this.$state, this.$body, this.$typography, this.$shapes, composable, composer, changed);
        return Uh.F_2.a;
    }
}
