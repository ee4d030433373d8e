/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 reads the id of a delivery
 * partner chip and launches PartnerDeliveryChipSelectedCoroutine with it on the IO dispatcher in
 * the pickup view model's scope. Any other kind reports the trips list view model's selected trip
 * id and label to a two-argument callback.
 */
package app.booking.callback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import partner.PartnerChip;
import kotlinx.coroutines.Dispatchers;
import app.renvidor.TripsListViewModel;

public final class LaunchHandler implements Function0 {
    public final int kind;
    public final ViewModel owner;
    public final java.lang.Object payload;

    public LaunchHandler(ViewModel owner, java.lang.Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final java.lang.Object invoke() {
        final java.lang.Object payload = this.payload;
        final ViewModel owner = this.owner;
        switch (kind) {
            case 0: {
                // Unlike LaunchAddressLookup, this branch passes the partner's id, not its
                // reference. The payload must be a PartnerChip.Delivery.
                final String address = ((PartnerChip.Delivery) (PartnerChip) payload).partner.id;
                final PickupViewModel viewModel = (PickupViewModel) owner;
                var dispatcher = Dispatchers.getDefault();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new PartnerDeliveryChipSelectedCoroutine(
                        viewModel, address, null), 2, null);
                return Unit.INSTANCE;
            }
            default: {
                final TripsListViewModel viewModel = (TripsListViewModel) owner;
                String tripId = viewModel.selectedTripId;
                // The callback fires only when both id and label are set. If either is null, as
                // after DeferredBookingAction clears them, nothing happens.
                if (tripId != null) {
                    final String tripLabel = viewModel.selectedTripLabel;
                    if (tripLabel != null) {
                        ((Function2) payload).invoke(tripId, tripLabel);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
