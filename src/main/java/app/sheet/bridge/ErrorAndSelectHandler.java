package app.sheet.bridge;

import app.address.AddressSearchResult;
import app.cancellationreason.CancellationReasonListViewModel;
import app.coupons.OfferCouponListViewModel;
import app.dispatch.ItemDispatcher;
import app.dispatch.PaymentItem;
import app.resource.Resource;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import kotlin.jvm.functions.Function1;

public final class ErrorAndSelectHandler implements Function1 {
    public final Object $paymentStatusCallback;
    public final int kind;

    public ErrorAndSelectHandler(Object paymentStatusCallback, int kind) {
        this.kind = kind;
        this.$paymentStatusCallback = paymentStatusCallback;
    }

    @Override
    public final Object invoke(Object input) {
        return j(input);
    }

    public final Object j(Object input) {
        Object target = this.$paymentStatusCallback;
        switch (this.kind) {
            case 0: {
                PaymentItem item = (PaymentItem) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                ((ItemDispatcher) target).dispatch(item);
                return kotlin.Unit.INSTANCE;
            }
            // Any error, of any type, leads to onLoadError on the cancellation reasons view model,
            // whereas branch 2 closes the coupon list instead of reporting a load error.
            case 1: {
                Throwable error = (Throwable) input;
                ((CancellationReasonListViewModel) target).onLoadError();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) input;
                ((OfferCouponListViewModel) target).onClose();
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                // Only a resource whose data is non-null leads to onAddressSelected. Null data
                // does nothing, and a non-null value of another type throws ClassCastException.
                if ((AddressSearchResult) ((Resource) input).getData() != null) {
                    ((SearchPrebookingConfirmationDestinationAddressFragment) target).getViewModel().onAddressSelected();
                }

                return kotlin.Unit.INSTANCE;
            case 4: {
                Throwable error = (Throwable) input;
                FavouritesListViewModel viewModel = (FavouritesListViewModel) target;
                // The tab is reset to 0 before the rows are rebuilt.
                viewModel.selectTab(0);
                viewModel.rebuildRows();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                cg.e_2 option = (cg.e_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "it");
                wf.b_2 events = ((com.stripe.android.selmenix.h_2) target).l;
                wf.b_2.b_3[] eventValues = wf.b_2.b_3.$VALUES;
                // This follows the same path as ActionHandler's branch 3, except that the option
                // goes to e rather than d.
                events.e(option);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
