/*
 * Zero-argument callback that puts the bound view model into the loading state each time it is
 * invoked, then returns Unit.
 */
package app.booking.paymentmethodlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableLoadingAction implements Function0
{
    public final PaymentMethodListBaseViewModel viewModel;

    public EnableLoadingAction(PaymentMethodListBaseViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke()
    {
        viewModel.setLoading(true);
        return Unit.INSTANCE;
    }
}
