/*
 * Single-argument callback whose kind picks one of four behaviours, with target cast to what each
 * needs. It either runs a Function0 on an input event, dismisses and then restarts the
 * driver-not-found view model, sets a semantics content description, or forwards a payment
 * selection wrapped in a new object.
 */
package app.prebooking;

import kotlin.Unit;

import bookingdata.BookingDetails;

import kotlin.jvm.internal.Intrinsics;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import input.InputEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import payments.PaymentSelection;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SwitchableFunction implements Function1 {

    /**
     * 0 is the input event, 1 the driver-not-found booking, 2 semantics, and any other value a
     * payment selection.
     */
    public final int kind;
    public final Object target;

    public SwitchableFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Throws if the event is null; apart from that check, the event is ignored.
                Intrinsics.checkNotNull((InputEvent) obj, "it");
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                BookingDetails bookingDetails = (BookingDetails) obj;
                DriverNotFoundFragment driverNotFoundFragment = (DriverNotFoundFragment) this.target;
                // onDismiss is called before onStarted, both on the same view model instance.
                driverNotFoundFragment.getViewModel2().onDismiss();
                driverNotFoundFragment.getViewModel2().onStarted();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNull((SemanticsPropertyReceiver) obj, "$this$semantics");
                // Here target is the description text, which is set on the receiver of a semantics
                // block.
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, (String) this.target);
                return Unit.INSTANCE;
            default:
                PaymentSelection paymentSelection = (PaymentSelection) obj;
                // The selection is wrapped in a new object before being handed to the target
                // function.
                com.stripe.android.selmenix.d_2.l_2 selectionEvent = new com.stripe.android.selmenix.d_2.l_2(paymentSelection);
                ((Function1) this.target).invoke(selectionEvent);
                return Unit.INSTANCE;
        }
    }
}
