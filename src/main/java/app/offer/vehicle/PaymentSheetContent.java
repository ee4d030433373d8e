/*
 * One restart lambda class serves two composables, chosen by variant. Variant 0 redraws the offer
 * vehicle list content for a VehicleListViewModel, and any other value redraws a Stripe
 * payment-sheet composable for its view model. The view model is held as a plain ViewModel and
 * cast on each call.
 */
package app.offer.vehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.stripe.android.paymentsheet.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetContent implements Function2 {
    public final int variant;
    public final ViewModel viewModel;
    public final int changed;

    /**
     * The argument order is view model, changed flags, then variant, which differs from the field
     * order.
     */
    public PaymentSheetContent(ViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The view model's class must match the variant, otherwise the cast in the chosen branch
        // throws when recomposition runs rather than at construction.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferVehicleListScreenKt.OfferVehicleListContent((VehicleListViewModel) this.viewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.stripe.android.paymentsheet.ui.b_2.g((w_2) this.viewModel, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
