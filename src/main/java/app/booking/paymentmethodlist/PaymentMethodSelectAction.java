/*
 * Callback run when a payment method is chosen. It calls onSetDefault, then resolves the method by
 * id in the view model. It updates the stored selection and launches coroutines in the view-model
 * scope: one to update the list when the selection changed, and one to apply the current
 * selection.
 */
package app.booking.paymentmethodlist;

import androidx.lifecycle.ViewModelKt;

import app.dropdown.LoadingDialog;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import payment.PaymentMethod;

public final class PaymentMethodSelectAction implements Function0
{
    public final PaymentMethodListBaseViewModel viewModel;
    public final PaymentMethod paymentMethod;

    public PaymentMethodSelectAction(PaymentMethodListBaseViewModel viewModel, PaymentMethod paymentMethod)
    {
        this.viewModel = viewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke()
    {
        PaymentMethodListBaseViewModel viewModel = this.viewModel;
        String paymentMethodId = paymentMethod.getId();
        viewModel.onSetDefault();
        PaymentMethod newSelectedPaymentMethod = viewModel.findPaymentMethodById(paymentMethodId);
        // The list-update coroutine starts only when the resolved method differs from the stored
        // selection. A lookup that returns null clears the selection, which then skips the select
        // coroutine below.
        if (!Intrinsics.areEqual(viewModel.selectedPaymentMethod, newSelectedPaymentMethod)) {
            viewModel.selectedPaymentMethod = newSelectedPaymentMethod;
            // Mask 3 selects the default context and start for the launch.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdatePaymentListContinuation(viewModel, null), 3, null);
        }
        PaymentMethod selectedPaymentMethod = viewModel.selectedPaymentMethod;
        if (selectedPaymentMethod != null) {
            // The LoadingDialog completion handler runs once this coroutine ends, whether it
            // completes, fails or is cancelled.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new PaymentMethodSelectContinuation(viewModel, selectedPaymentMethod, null), 3, null).invokeOnCompletion(new LoadingDialog(viewModel, 1));
        }
        return Unit.INSTANCE;
    }
}
