package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.booking.paymentmethodlist.PaymentMethodListMarker;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallbackFunction implements Function1 {
    public final PaymentMethodListMarker $state;
    public final ki.a_2 $onDismiss;

    public ConditionalCallbackFunction(PaymentMethodListMarker state, ki.a_2 callback) {
        this.$state = state;
        this.$onDismiss = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue() && ((PaymentMethodItemModel) this.$state).cellModel.endIcon != null) {
            ki.a_2 callback = this.$onDismiss;
            if (callback != null) {
                callback.c();
            }
        }
        return Uh.F_2.a;
    }
}
