/*
 * Takes a Boolean and runs an optional callback only when that Boolean is true and the captured
 * entry's cell model has an end icon.
 */
package app.ui.components;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.booking.paymentmethodlist.PaymentMethodListMarker;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallbackFunction implements Function1 {
    public final PaymentMethodListMarker $state;
    public final kotlin.jvm.functions.Function0 $onDismiss;

    public ConditionalCallbackFunction(PaymentMethodListMarker state, kotlin.jvm.functions.Function0 callback) {
        this.$state = state;
        this.$onDismiss = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // False, a missing end icon or a null callback each make the call a no-op; a non-Boolean
        // argument fails the cast.
        if (((Boolean) obj).booleanValue() && ((PaymentMethodItemModel) this.$state).getCellModel().getEndIcon() != null) {
            kotlin.jvm.functions.Function0 callback = this.$onDismiss;
            if (callback != null) {
                callback.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
