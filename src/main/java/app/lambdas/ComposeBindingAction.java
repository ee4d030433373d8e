/*
 * A restart callback for two composables, chosen by the constructor that built it. The first
 * constructor sets kind 0 and renders card details for a DriverDetailsInfoModel. The second sets
 * kind 1 and renders an icon image for a PaymentMethodActionModel. Each invocation re-runs the
 * composable with the saved modifier and flags and ignores its second argument.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.paymentmethodlist.PaymentMethodActionModel;
import app.ui.components.ModelViews;

public final class ComposeBindingAction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object target;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    /**
     * Kind is fixed by the constructor overload, so the target's type always matches the branch
     * that casts it.
     */
    public ComposeBindingAction(DriverDetailsInfoModel target, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }
    public ComposeBindingAction(androidx.compose.ui.Modifier modifier, PaymentMethodActionModel target, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                // ORing in bit 0 marks the restarted call as forced; for example, flags 6 becomes
                // 7 before updateChangedFlags adjusts it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaymentComponentsKt.showCardDetails((DriverDetailsInfoModel)target, modifier, (androidx.compose.runtime.Composer)composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ModelViews.IconImage(modifier, (PaymentMethodActionModel)target, (androidx.compose.runtime.Composer)composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
