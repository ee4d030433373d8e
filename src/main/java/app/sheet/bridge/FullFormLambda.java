package app.sheet.bridge;

import X.S0_2;

public final class FullFormLambda implements ki.o_2 {
    public final boolean $enabled;
    public final boolean $submitting;
    public final ki.p_2 $order;
    public final androidx.compose.ui.d_2 $typography;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final String $subtitle;
    public final String $itemsList;
    public final String $caption;
    public final ki.a_2 $row;
    public final String $detailed;
    public final boolean $selectable;
    public final f0.a_2 $settings;
    public final boolean $isLoading;
    public final int $changed;
    public final int $changed1;
    public final int $defaults;

    public FullFormLambda(boolean submitting, boolean isLoading, boolean enabled, boolean selectable, f0.a_2 settings,
            String itemsList, String subtitle, String detailed, ki.a_2 row, String caption,
            androidx.compose.ui.d_2 typography, com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, ki.p_2 order,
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
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        int changed1 = S0_2.d(this.$changed1);
        f0.a_2 settings = this.$settings;
        ki.p_2 order = this.$order;
        int defaults = this.$defaults;
        SheetFormStubs.fullForm(this.$submitting, this.$isLoading, this.$enabled, this.$selectable, settings, this.$itemsList, this.$subtitle, this.$detailed, this.$row, this.$caption, this.$typography, this.$shapes, order, composer, changed, changed1, defaults);
        return Uh.F_2.a;
    }
}
