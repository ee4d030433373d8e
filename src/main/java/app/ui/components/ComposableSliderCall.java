/*
 * Replays a ModelCard call when invoked with a Composer. It passes a captured payment method item,
 * a three-argument content lambda, a float, a flag, a SimpleCellColors value, a float array, an
 * int and both masks.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodItemModel;

public final class ComposableSliderCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final PaymentMethodItemModel $state;
    public final kotlin.jvm.functions.Function3 $indicator;
    public final float $ornamentTop;
    public final boolean $activeIndicator;
    public final SimpleCellColors $shape;
    public final float[] $color;
    public final int $shadowElevation;
    public final int $$changed;
    public final int $$default;

    /**
     * The float array reference is stored as given, so writes made to that array after
     * construction are visible when the call is replayed.
     */
    public ComposableSliderCall(Modifier modifier, PaymentMethodItemModel state, kotlin.jvm.functions.Function3 function3, float ornamentTop, boolean activeIndicator, SimpleCellColors shape, float[] color, int shadowElevation, int $changed, int $default) {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the change mask is set before updateChangedFlags; the default mask is forwarded
        // untouched.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ModelViews.ModelCard(this.$modifier, this.$state, this.$indicator, this.$ornamentTop, this.$activeIndicator, this.$shape, this.$color, this.$shadowElevation, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
