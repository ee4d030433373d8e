/*
 * Callback that deletes a payment method through the view model. It resolves the method again by
 * id. When the result is a card or an editable method, it launches a deletion coroutine in the
 * view-model scope. It also attaches a FavouriteActions completion handler to that coroutine.
 */
package app.booking.paymentmethodlist;

import androidx.lifecycle.ViewModelKt;

import app.favourites2.FavouriteActions;
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import paymentmethod.PaymentMethod;
import paymentmethod.EditablePaymentMethod;

public final class PaymentMethodDeleteAction implements Function0
{
    public final PaymentMethodListBaseViewModel viewModel;
    public final PaymentMethod paymentMethod;

    public PaymentMethodDeleteAction(PaymentMethodListBaseViewModel viewModel, PaymentMethod paymentMethod)
    {
        this.viewModel = viewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke()
    {
        PaymentMethodListBaseViewModel viewModel = this.viewModel;
        String paymentMethodId = paymentMethod.getId();
        // Looking the method up by id uses the view model's current list. If the method is no
        // longer present, the result is null and nothing is launched.
        PaymentMethod methodObj = viewModel.findPaymentMethodById(paymentMethodId);
        if (methodObj != null && (methodObj instanceof DomainCard || methodObj instanceof EditablePaymentMethod)) {
            // The coroutine starts immediately with an empty context; the completion handler runs
            // however the job ends.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePaymentMethodCoroutine(viewModel, methodObj, null)).invokeOnCompletion(new FavouriteActions(viewModel, 3));
        }
        return Unit.INSTANCE;
    }
}
