package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 $composable;
    public final boolean $enabled;
    public final androidx.compose.runtime.internal.ComposableLambda $header;
    public final boolean $isLoading;
    public final float $shape;
    public final kotlin.jvm.functions.Function0 $title;
    public final androidx.compose.ui.Modifier $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final int $changed;

    public ToggleLambda(com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, boolean isLoading, boolean enabled,
            float shape, androidx.compose.ui.Modifier typography, kotlin.jvm.functions.Function3 composable, kotlin.jvm.functions.Function0 title, androidx.compose.runtime.internal.ComposableLambda header,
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
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit forces the replay, and updateChangedFlags adjusts the other stored bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        androidx.compose.runtime.internal.ComposableLambda header = this.$header;
        SheetFormStubs.toggle(this.$shapes, this.$isLoading, this.$enabled, this.$shape, this.$typography, this.$composable, this.$title, header, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
