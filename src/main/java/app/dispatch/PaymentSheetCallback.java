/*
 * Adapts three callback arguments, a nullable Boolean, a label string and a boolean, into a
 * ButtonConfig built from the state held by the view model. The state supplies its
 * googlePayEnabled flag, its labels and its payment method's type. The button type is always Pay.
 * Two handlers bound to the same view model are created fresh on every call.
 */
package app.dispatch;

import buttons.ButtonConfig;

import kotlin.jvm.functions.Function3;

import java.util.List;

import ridestate.RideState;

import selection.ButtonType;

public final class PaymentSheetCallback implements Function3 {
    public final com.stripe.android.paymentsheet.m_2 viewModel;

    public PaymentSheetCallback(com.stripe.android.paymentsheet.m_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Boolean isLinkEnabled = (Boolean) obj;
        String primaryButtonLabel = (String) obj2;
        // Unboxing throws NullPointerException if the third argument is null, while the first is
        // passed on boxed and may be null.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        com.stripe.android.paymentsheet.m_2 viewModel = this.viewModel;
        RideState state = viewModel.B.d.h;
        boolean googlePayEnabled = state.googlePayEnabled;
        List<String> labels = state.getLabels();
        ButtonType transactionInfo = ButtonType.Pay;
        boolean isStripeMethod = state.paymentMethod instanceof com.stripe.android.model.d_2;
        return ButtonConfig.Companion.create(isLinkEnabled, primaryButtonLabel, googlePayEnabled, transactionInfo, booleanValue, labels, null, new SheetDismissLambda(viewModel, 0), new PaymentSheetEventHandler(viewModel, 0), isStripeMethod);
    }
}
