package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function3 $onClick;
    public final F.U_2 $resources;
    public final androidx.compose.runtime.internal.ComposableLambda $composable;
    public final F.d_2.f_2 $state;
    public final androidx.compose.ui.Modifier $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.a_2 $shapes;
    public final int $changed;

    public CardLambda(boolean isLoading, F.U_2 resources, F.d_2.f_2 state, kotlin.jvm.functions.Function3 onClick,
            androidx.compose.ui.Modifier typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4.a_2 shapes,
            androidx.compose.runtime.internal.ComposableLambda composable, int changed) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored flags are used, with the low bit set to force the call, and
        // updateChangedFlags turns them into the value passed as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        F.U_2 resources = this.$resources;
        androidx.compose.runtime.internal.ComposableLambda composable = this.$composable;
        SheetFormStubs.card(this.$isLoading, resources, this.$state, this.$onClick, this.$typography, this.$shapes, composable, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
