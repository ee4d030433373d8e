/*
 * Runs an optional callback only when the captured list entry's cell model has an end icon;
 * otherwise the call does nothing and still returns Unit.
 */
package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.booking.paymentmethodlist.PaymentMethodListMarker;

public final class ClickIfEnabledAction implements kotlin.jvm.functions.Function0 {
    public final PaymentMethodListMarker $state;
    public final kotlin.jvm.functions.Function0 $onAction;

    public ClickIfEnabledAction(PaymentMethodListMarker state, kotlin.jvm.functions.Function0 callback) {
        this.$state = state;
        this.$onAction = callback;
    }

    @Override
    public final Object invoke() {
        // The state must be a PaymentMethodItemModel; any other marker type fails this cast.
        if (((PaymentMethodItemModel) this.$state).getCellModel().getEndIcon() != null) {
            kotlin.jvm.functions.Function0 callback = this.$onAction;
            if (callback != null) {
                callback.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
