package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.booking.paymentmethodlist.PaymentMethodListMarker;

public final class ClickIfEnabledAction implements ki.a_2 {
    public final PaymentMethodListMarker $state;
    public final ki.a_2 $onAction;

    public ClickIfEnabledAction(PaymentMethodListMarker state, ki.a_2 callback) {
        this.$state = state;
        this.$onAction = callback;
    }

    @Override
    public final Object c() {
        if (((PaymentMethodItemModel) this.$state).cellModel.endIcon != null) {
            ki.a_2 callback = this.$onAction;
            if (callback != null) {
                callback.c();
            }
        }
        return Uh.F_2.a;
    }
}
