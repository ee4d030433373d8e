/*
 * Replays ModelContent when invoked with a Composer. It passes a captured modifier, a payment
 * method list marker, a selected flag, an int, a click callback and both masks.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodListMarker;

public final class ComposableWithCallbackCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final PaymentMethodListMarker $state;
    public final boolean $selected;
    public final int $defaultValue;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Each parameter lands in the field of the same position; the Function0 is kept as $onClick
     * and forwarded after $defaultValue.
     */
    public ComposableWithCallbackCall(Modifier modifier, PaymentMethodListMarker state, boolean selected, int defaultValue, kotlin.jvm.functions.Function0 callback, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$selected = selected;
        this.$defaultValue = defaultValue;
        this.$onClick = callback;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the change mask is set before updateChangedFlags; the default mask is forwarded
        // unchanged.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ModelViews.ModelContent(this.$modifier, this.$state, this.$selected, this.$defaultValue, this.$onClick, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
