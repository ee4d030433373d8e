package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $vm;
    public final F.U_2 $resources;
    public final androidx.compose.runtime.internal.ComposableLambda $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.Modifier $typography;
    public final int $changed;
    public final boolean $isLoading;

    public HeaderLambda(boolean isLoading, boolean vm, F.U_2 resources, F.d_2.f_2 state,
            androidx.compose.ui.Modifier typography, androidx.compose.runtime.internal.ComposableLambda composable, int changed) {
        this.$isLoading = isLoading;
        this.$vm = vm;
        this.$resources = resources;
        this.$state = state;
        this.$typography = typography;
        this.$composable = composable;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit forces the call, and updateChangedFlags adjusts the rest of the stored
        // flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        F.U_2 resources = this.$resources;
        androidx.compose.runtime.internal.ComposableLambda composable = this.$composable;
        SheetFormStubs.header(this.$isLoading, this.$vm, resources, this.$state, this.$typography, composable, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
