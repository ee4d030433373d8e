/*
 * Compose restart callback that replays LinkScreenKt.LinkPaymentMethod with the captured Kf.b_2
 * details, selection callback and saved changed mask, setting the mask's lowest bit through
 * updateChangedFlags.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentLambda implements Function2 {
    public final int $$changedFlags;
    public final Kf.b_2 $details;
    /**
     * Stored and forwarded without being called here.
     */
    public final Function1 $onSelect;

    public PaymentLambda(Kf.b_2 details, Function1 onSelect, int changedFlags) {
        this.$details = details;
        this.$onSelect = onSelect;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        LinkScreenKt.LinkPaymentMethod(this.$details, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
