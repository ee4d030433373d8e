/*
 * A one-argument callback with two behaviours chosen by kind. Kind 0 ignores its argument and
 * clears the pickup view model's message, and DeferredBookingAction uses it as a job-completion
 * handler. Any other kind reloads the payment method list when the Resource yields a
 * PaymentMethodListEvent.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment;

import common.Resource;
import kotlin.Unit;
import paymentmethods.PaymentMethodListEvent;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public PaymentMethodResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PickupViewModel) this.target).getMessageLiveData().postValue(null);
                return Unit.INSTANCE;
            default:
                PaymentMethodListEvent taskResult = (PaymentMethodListEvent) ((Resource) obj).getContentIfNotHandled();
                if (taskResult != null) {
                    ((UserPaymentMethodListFragment) this.target).getViewModel().reload();
                }
                return Unit.INSTANCE;
        }
    }
}
