/*
 * Compose restart lambda that calls PaymentMethodsScaffold again with the four captured booleans,
 * the toolbar model and the items on recomposition.
 */
package app.booking.paymentmethodlist;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.model.ToolbarModel;

public final class PaymentMethodRowLambda implements Function2
{
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final boolean showDivider;
    public final ToolbarModel modifier;
    public final List items;
    public final int changedBits;

    public PaymentMethodRowLambda(boolean enabled, boolean selected, boolean loading, boolean showDivider, ToolbarModel modifier, List items, int changedBits)
    {
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.showDivider = showDivider;
        this.modifier = modifier;
        this.items = items;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest bit is ORed into the captured flags before conversion; for example, 8 becomes
        // 9. The result replaces the changed value passed in by the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PaymentMethodsListScreenKt.PaymentMethodsScaffold(this.enabled, this.selected, this.loading, this.showDivider, this.modifier, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
