package app.sheet.bridge;

import X.S0_2;

public final class HeaderLambda implements ki.o_2 {
    public final boolean $vm;
    public final F.U_2 $resources;
    public final f0.a_2 $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.d_2 $typography;
    public final int $changed;
    public final boolean $isLoading;

    public HeaderLambda(boolean isLoading, boolean vm, F.U_2 resources, F.d_2.f_2 state,
            androidx.compose.ui.d_2 typography, f0.a_2 composable, int changed) {
        this.$isLoading = isLoading;
        this.$vm = vm;
        this.$resources = resources;
        this.$state = state;
        this.$typography = typography;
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
        SheetFormStubs.header(this.$isLoading, this.$vm, resources, this.$state, this.$typography, composable, composer, changed);
        return Uh.F_2.a;
    }
}
