package app.sheet.bridge;

import X.S0_2;
import app.style.TextStyle;

import java.util.List;

public final class ItemsListLambda implements ki.o_2 {
    public final int $count;
    public final boolean $vm;
    public final List $composable;
    public final TextStyle $content;
    public final androidx.compose.ui.d_2 $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final int $changed;

    public ItemsListLambda(List composable, int count, boolean vm, TextStyle content, androidx.compose.ui.d_2 typography,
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
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        androidx.compose.ui.d_2 typography = this.$typography;
        com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes = this.$shapes;
        ItemsStubs.itemsList(this.$composable, this.$count, this.$vm, this.$content, typography, shapes, composer, changed);
        return Uh.F_2.a;
    }
}
