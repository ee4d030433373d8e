/*
 * Follows the same kind-indexed Function0 pattern, casting the stored owner separately in each
 * case. Kinds 1, 4 and the default change view-model state: live-location sharing off, the flight
 * number cleared with send enablement recomputed, or the loading flag cleared. Kind 2 wraps a
 * single item in a one-element list. Kind 3 inflates and validates a card-scan layout binding, and
 * kind 0 returns a required value read from a payment-options activity.
 */
package app.dispatch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import bindingutils.ViewBindings;

import cardentry.CardEntryViewModel;

import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.ui.core.cardscan.CardScanActivity;

import flights.FlightDetailsViewModel;

import kotlin.jvm.functions.Function0;

import groups.GroupSelectionViewModel;

import items.ItemGroup;

import kotlin.Unit;

import scanbindings.CardScanBinding;

import kotlin.collections.CollectionsKt;

public final class ActivityActionLambda implements Function0 {

    public final int kind;
    public final Object owner;

    public ActivityActionLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                ((GroupSelectionViewModel) owner).setLiveLocationSharing(false);
                return Unit.INSTANCE;
            case 2:
                return CollectionsKt.listOf((ItemGroup.Item) owner);
            case 3:
                int unusedValue = CardScanActivity.e;
                // Inflates with no parent and attachToRoot false, then checks that the child
                // fragment container exists before wrapping the root; the binding itself is built
                // from the root alone.
                View inflate = ((CardScanActivity) owner).getLayoutInflater().inflate(2131493011, null, false);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, 2131296590);
                if (fragmentContainerView != null) {
                    return new CardScanBinding((ConstraintLayout) inflate);
                }
                // When the child is missing, the expected ID's resource name goes into the
                // exception message so the failing layout can be identified.
                String resourceName = inflate.getResources().getResourceName(2131296590);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 0:
                int i = PaymentOptionsActivity.i;
                PaymentOptionContract.a_2 h = (PaymentOptionContract.a_2) ((PaymentOptionsActivity) owner).h.getValue();
                // The value must be non-null; null throws IllegalArgumentException, so this case
                // never returns null.
                if (h != null) {
                    return h;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 4:
                FlightDetailsViewModel viewModel = (FlightDetailsViewModel) owner;
                // The field is reset before updateSendEnabled runs, so anything that call derives
                // sees the cleared value.
                viewModel.setFlightNumber("");
                viewModel.updateSendEnabled();
                return Unit.INSTANCE;
            default:
                // Every kind from 5 up reaches this branch, so the owner must then be a
                // CardEntryViewModel.
                CardEntryViewModel viewModel2 = (CardEntryViewModel) owner;
                viewModel2.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
