/*
 * Runs an optional callback only when the PaymentMethodItemModel's cell model has a non-null
 * onClick. If either onClick or the callback is null, nothing happens and Unit is returned.
 */
package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalCallbackRunnable implements Function0 {
    public final PaymentMethodItemModel controller;
    public final Function0 callback;

    public ConditionalCallbackRunnable(PaymentMethodItemModel paymentMethodItemModel, Function0 callback) {
        this.controller = paymentMethodItemModel;
        this.callback = callback;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Here onClick is only tested for null and is not invoked; the stored callback runs
        // instead.
        if (this.controller.getCellModel().onClick != null) {
            Function0 callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
