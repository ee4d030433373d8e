package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodListMarker;

public final class ComposableWithCallbackCall implements ki.o_2 {
    public final Modifier $modifier;
    public final PaymentMethodListMarker $state;
    public final boolean $selected;
    public final int $defaultValue;
    public final ki.a_2 $onClick;
    public final int $$changed;
    public final int $$default;

    public ComposableWithCallbackCall(Modifier modifier, PaymentMethodListMarker state, boolean selected, int defaultValue, ki.a_2 callback, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$selected = selected;
        this.$defaultValue = defaultValue;
        this.$onClick = callback;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        ModelViews.ModelContent(this.$modifier, this.$state, this.$selected, this.$defaultValue, this.$onClick, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
