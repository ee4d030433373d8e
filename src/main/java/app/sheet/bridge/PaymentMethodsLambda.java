package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.style.TextStyle;

public final class PaymentMethodsLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final int $count;
    public final String $itemsList;
    public final String $rows;
    public final String $detailed;
    public final String $url;
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function0 $edit;
    public final boolean $selectable;
    public final androidx.compose.ui.Modifier $typography;
    public final TextStyle $content;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final int $changed;
    public final int $changed1;

    public PaymentMethodsLambda(boolean isLoading, boolean selectable, int count, String rows, TextStyle content,
            String url, String detailed, String itemsList, boolean enabled, kotlin.jvm.functions.Function0 edit,
            androidx.compose.ui.Modifier typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, int changed,
            int changed1) {
        this.$isLoading = isLoading;
        this.$selectable = selectable;
        this.$count = count;
        this.$rows = rows;
        this.$content = content;
        this.$url = url;
        this.$detailed = detailed;
        this.$itemsList = itemsList;
        this.$enabled = enabled;
        this.$edit = edit;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets the low bit that forces the replay; changed1 is adjusted
        // by updateChangedFlags as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        androidx.compose.ui.Modifier typography = this.$typography;
        com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes = this.$shapes;
        PaymentSheetStubs.paymentMethods(this.$isLoading, this.$selectable, this.$count, this.$rows, this.$content, this.$url, this.$detailed, this.$itemsList, this.$enabled, this.$edit, typography, shapes, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
