package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodItemModel;

public final class ComposableSliderCall implements ki.o_2 {
    public final Modifier $modifier;
    public final PaymentMethodItemModel $state;
    public final ki.p_2 $indicator;
    public final float $ornamentTop;
    public final boolean $activeIndicator;
    public final SimpleCellColors $shape;
    public final float[] $color;
    public final int $shadowElevation;
    public final int $$changed;
    public final int $$default;

    public ComposableSliderCall(Modifier modifier, PaymentMethodItemModel state, ki.p_2 function3, float ornamentTop, boolean activeIndicator, SimpleCellColors shape, float[] color, int shadowElevation, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$indicator = function3;
        this.$ornamentTop = ornamentTop;
        this.$activeIndicator = activeIndicator;
        this.$shape = shape;
        this.$color = color;
        this.$shadowElevation = shadowElevation;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        ModelViews.ModelCard(this.$modifier, this.$state, this.$indicator, this.$ornamentTop, this.$activeIndicator, this.$shape, this.$color, this.$shadowElevation, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
