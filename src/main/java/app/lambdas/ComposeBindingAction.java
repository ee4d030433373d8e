package app.lambdas;

import X.S0_2;

import app.booking.paymentmethodlist.PaymentMethodActionModel;
import app.ui.components.ModelViews;

public final class ComposeBindingAction implements ki.o_2 {

    public final int kind;
    public final Object target;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public ComposeBindingAction(DriverDetailsInfoModel target, androidx.compose.ui.d_2 modifier, int flags) {
        this.kind = 0;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }
    public ComposeBindingAction(androidx.compose.ui.d_2 modifier, PaymentMethodActionModel target, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object r(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                int changed = S0_2.d(flags | 1);
                PaymentComponentsKt.showCardDetails((DriverDetailsInfoModel)target, modifier, (X.l_2)composer, changed);
                return Uh.F_2.a;
            }
            default: {
                int changed = S0_2.d(flags | 1);
                ModelViews.IconImage(modifier, (PaymentMethodActionModel)target, (X.l_2)composer, changed);
                return Uh.F_2.a;
            }
        }
    }
}
