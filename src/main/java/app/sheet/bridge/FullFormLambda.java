package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FullFormLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $submitting;
    public final kotlin.jvm.functions.Function3 $order;
    public final androidx.compose.ui.Modifier $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final String $subtitle;
    public final String $itemsList;
    public final String $caption;
    public final kotlin.jvm.functions.Function0 $row;
    public final String $detailed;
    public final boolean $selectable;
    public final androidx.compose.runtime.internal.ComposableLambda $settings;
    public final boolean $isLoading;
    public final int $changed;
    public final int $changed1;
    public final int $defaults;

    public FullFormLambda(boolean submitting, boolean isLoading, boolean enabled, boolean selectable, androidx.compose.runtime.internal.ComposableLambda settings,
            String itemsList, String subtitle, String detailed, kotlin.jvm.functions.Function0 row, String caption,
            androidx.compose.ui.Modifier typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, kotlin.jvm.functions.Function3 order,
            int changed, int changed1, int defaults) {
        this.$submitting = submitting;
        this.$isLoading = isLoading;
        this.$enabled = enabled;
        this.$selectable = selectable;
        this.$settings = settings;
        this.$itemsList = itemsList;
        this.$subtitle = subtitle;
        this.$detailed = detailed;
        this.$row = row;
        this.$caption = caption;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$order = order;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets the low bit that forces the replay; changed1 goes through
        // updateChangedFlags without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        androidx.compose.runtime.internal.ComposableLambda settings = this.$settings;
        kotlin.jvm.functions.Function3 order = this.$order;
        // defaults is passed unchanged, not through updateChangedFlags, because in Compose this
        // word marks which parameters took their default values rather than recording change
        // state.
        int defaults = this.$defaults;
        SheetFormStubs.fullForm(this.$submitting, this.$isLoading, this.$enabled, this.$selectable, settings, this.$itemsList, this.$subtitle, this.$detailed, this.$row, this.$caption, this.$typography, this.$shapes, order, composer, changed, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
