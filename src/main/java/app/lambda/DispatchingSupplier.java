/*
 * One Function0 class with four uses picked by kind. Kind 0 reads a StateFlow's current value,
 * kind 1 runs a dialog event's callback, and kind 2 sends an offer analytics event. Other kinds
 * return field e of a PaymentLauncherConfirmationActivity.
 */
package app.lambda;

import app.events.OfferAnalyticsEvent;
import app.offerscreen.OfferViewModel;
import app.dialog2.BaseAndroidViewModelKt;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import ui.dialog.BaseDialogEvent;

public final class DispatchingSupplier implements Function0
{
    public final int kind;
    public final Object source;
    
    public DispatchingSupplier(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return ((PaymentLauncherConfirmationActivity)this.source).e;
            }
            case 1: {
                final Function0<Unit> value = ((BaseDialogEvent)this.source).getCallback();
                // An event without a callback does nothing and still returns Unit.
                if (value != null) {
                    value.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final OfferViewModel offerViewModel = (OfferViewModel)this.source;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(offerViewModel, offerViewModel.resourceProvider, OfferAnalyticsEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                // Returns a snapshot, so later changes to the flow do not reach the caller.
                return ((StateFlow)this.source).getValue();
            }
        }
    }
}
