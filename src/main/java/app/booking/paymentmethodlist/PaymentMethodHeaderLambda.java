/*
 * Compose restart lambda that calls PaymentMethodsList again with the captured items and enabled
 * flag on recomposition.
 */
package app.booking.paymentmethodlist;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodHeaderLambda implements Function2
{
    public final List items;
    public final boolean enabled;
    public final int changedBits;

    public PaymentMethodHeaderLambda(int changedBits, List items, boolean enabled)
    {
        this.items = items;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The captured flags with the lowest bit set are converted by updateChangedFlags; for
        // example, 4 becomes 5 before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PaymentMethodsListScreenKt.PaymentMethodsList(this.items, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
