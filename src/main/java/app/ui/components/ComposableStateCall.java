package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodItemModel;

public final class ComposableStateCall implements ki.o_2 {
    public final Modifier $modifier;
    public final PaymentMethodItemModel $state;
    public final int $$changed;
    public final int $$default;

    public ComposableStateCall(Modifier modifier, PaymentMethodItemModel state, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        ModelViews.DefaultModelCard(this.$modifier, this.$state, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
