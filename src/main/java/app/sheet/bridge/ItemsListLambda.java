package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.style.TextStyle;

import java.util.List;

public final class ItemsListLambda implements kotlin.jvm.functions.Function2 {
    public final int $count;
    public final boolean $vm;
    public final List $composable;
    public final TextStyle $content;
    public final androidx.compose.ui.Modifier $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final int $changed;

    public ItemsListLambda(List composable, int count, boolean vm, TextStyle content, androidx.compose.ui.Modifier typography,
            com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, int changed) {
        this.$composable = composable;
        this.$count = count;
        this.$vm = vm;
        this.$content = content;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the low bit forces the replay before updateChangedFlags normalises the stored
        // flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        androidx.compose.ui.Modifier typography = this.$typography;
        com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes = this.$shapes;
        ItemsStubs.itemsList(this.$composable, this.$count, this.$vm, this.$content, typography, shapes, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
