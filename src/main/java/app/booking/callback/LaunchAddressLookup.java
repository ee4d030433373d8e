/*
 * For a delivery partner chip, takes the partner's reference and launches
 * PartnerDeliveryChipSelectedCoroutine with it on the IO dispatcher in the pickup view model's
 * scope. It returns at once without waiting for the coroutine, which is cancelled if the view
 * model is cleared.
 */
package app.booking.callback;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import partner.PartnerChip;
import kotlinx.coroutines.Dispatchers;

public final class LaunchAddressLookup implements Function0 {
    public final PickupViewModel owner;
    public final PartnerChip addressHolder;

    public LaunchAddressLookup(PickupViewModel owner, PartnerChip addressHolder) {
        this.owner = owner;
        this.addressHolder = addressHolder;
    }

    @Override
    public final Object invoke() {
        // addressHolder must be a PartnerChip.Delivery; any other chip makes this cast throw
        // ClassCastException.
        final var address = ((PartnerChip.Delivery) addressHolder).partner.getReference();
        final PickupViewModel viewModel = owner;
        var dispatcher = Dispatchers.getDefault();
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new PartnerDeliveryChipSelectedCoroutine(
                viewModel, address, null), 2, null);
        return Unit.INSTANCE;
    }
}
