package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import functions.Callback;
import core.Unit;

public final class ConditionalCallbackRunnable implements Callback {
    public final PaymentMethodItemModel controller;
    public final Callback callback;

    public ConditionalCallbackRunnable(PaymentMethodItemModel paymentMethodItemModel, Callback callback) {
        this.controller = paymentMethodItemModel;
        this.callback = callback;
    }

    @Override // functions.Callback
    public final Object invoke() {
        if (this.controller.cellModel.action != null) {
            Callback callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
