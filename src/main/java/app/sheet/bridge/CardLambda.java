package app.sheet.bridge;

import X.S0_2;

public final class CardLambda implements ki.o_2 {
    public final boolean $isLoading;
    public final ki.p_2 $onClick;
    public final F.U_2 $resources;
    public final f0.a_2 $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.d_2 $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.a_2 $shapes;
    public final int $changed;

    public CardLambda(boolean isLoading, F.U_2 resources, F.d_2.f_2 state, ki.p_2 onClick,
            androidx.compose.ui.d_2 typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.a_2 shapes,
            f0.a_2 composable, int changed) {
        this.$isLoading = isLoading;
        this.$resources = resources;
        this.$state = state;
        this.$onClick = onClick;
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
        SheetFormStubs.card(this.$isLoading, resources, this.$state, this.$onClick, this.$typography, this.$shapes, composable, composer, changed);
        return Uh.F_2.a;
    }
}
