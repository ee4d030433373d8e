/*
 * Calls DefaultModelCard again with a captured modifier and payment method item when invoked with
 * a Composer, reusing the recorded default mask.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.booking.paymentmethodlist.PaymentMethodItemModel;

public final class ComposableStateCall implements kotlin.jvm.functions.Function2 {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The forwarded change mask is the captured one ORed with 1 and passed through
        // updateChangedFlags; the second invoke argument is read only to unbox it.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ModelViews.DefaultModelCard(this.$modifier, this.$state, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
