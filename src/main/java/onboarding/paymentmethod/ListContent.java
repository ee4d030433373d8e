/*
 * Restart lambda for PaymentMethodContent. On recomposition it calls that composable again with
 * the captured button model, item list and enabled flag.
 */
package onboarding.paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import ui.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final List items;
    public final PrimaryButtonModel uiStateModel;
    public final boolean enabled;
    public final int changed;

    /**
     * The constructor takes the changed flags first. The call below passes the flags first as
     * well, with the composer placed between the model and the list.
     */
    public ListContent(int i, PrimaryButtonModel uiStateModel, List list, boolean z) {
        this.items = list;
        this.uiStateModel = uiStateModel;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 forces the rerun, and updateChangedFlags adapts the saved bits for the new
        // invocation.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List items = this.items;
        OnboardingPaymentMethodScreenKt.PaymentMethodContent(iUpdateChangedFlags, this.uiStateModel, composer, items, this.enabled);
        return Unit.INSTANCE;
    }
}
