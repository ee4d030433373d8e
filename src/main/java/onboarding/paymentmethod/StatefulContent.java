/*
 * Restart lambda for PaymentMethodBody. On recomposition it reruns that composable with the
 * captured button model, item list and enabled flag, using the saved flags with bit 1 set to force
 * the call.
 */
package onboarding.paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import ui.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function2;

public final class StatefulContent implements Function2 {
    public final PrimaryButtonModel uiStateModel;
    public final List items;
    public final boolean enabled;
    public final int changed;

    /**
     * The flags come first in the constructor and are also passed first to PaymentMethodBody, with
     * the composer placed between the model and the list.
     */
    public StatefulContent(int i, PrimaryButtonModel uiStateModel, List list, boolean z) {
        this.uiStateModel = uiStateModel;
        this.items = list;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PrimaryButtonModel uiStateModel = this.uiStateModel;
        OnboardingPaymentMethodScreenKt.PaymentMethodBody(iUpdateChangedFlags, uiStateModel, composer, this.items, this.enabled);
        return Unit.INSTANCE;
    }
}
