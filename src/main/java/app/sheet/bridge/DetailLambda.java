package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $isLoading;
    public final boolean $vm;
    public final F.U_2 $resources;
    public final kotlin.jvm.functions.Function0 $body;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.b_5 $shapes;
    public final androidx.compose.runtime.internal.ComposableLambda $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.Modifier $typography;
    public final int $changed;

    public DetailLambda(boolean isLoading, boolean vm, F.U_2 resources, F.d_2.f_2 state, kotlin.jvm.functions.Function0 body,
            androidx.compose.ui.Modifier typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.b_5 shapes,
            androidx.compose.runtime.internal.ComposableLambda composable, int changed) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set on the stored flags before updateChangedFlags, which marks this
        // replay as forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        F.U_2 resources = this.$resources;
        androidx.compose.runtime.internal.ComposableLambda composable = this.$composable;
        SheetFormStubs.detail(this.$isLoading, this.$vm, resources, this.$state, this.$body, this.$typography, this.$shapes, composable, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
