/*
 * Three callbacks selected by kind. Kind 1 runs a delivery-order view model's action, kind 0 sets
 * the Preset payment choice on the held view model and then calls its x method, and any other kind
 * forwards to a wrapped Function0. PaymentSheetCallback creates kind 0 as one of its button
 * handlers.
 */
package app.dispatch;

import app.delivery.order.DeliveryOrderViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import selection.PaymentChoice;

public final class SheetDismissLambda implements Function0 {

    public final int kind;
    public final Object owner;

    public SheetDismissLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                ((DeliveryOrderViewModel) owner).handleAction();
                return Unit.INSTANCE;
            case 0:
                PaymentChoice.Preset c = PaymentChoice.Preset.INSTANCE;
                com.stripe.android.paymentsheet.m_2 viewModel = (com.stripe.android.paymentsheet.m_2) owner;
                // w is called before x, the same order as in EventReportingLambda, where x also
                // comes last.
                viewModel.w(c);
                viewModel.x();
                return Unit.INSTANCE;

            default:
                ((Function0) owner).invoke();
                return Unit.INSTANCE;
        }
    }
}
