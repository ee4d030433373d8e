package app.booking.callback;

import androidx.lifecycle.ViewModelKt;

import core.Unit;
import coroutines.Coroutines;
import coroutines.DispatcherProvider;
import functions.Callback;
import partner.PartnerChip;
import scheduling.BackgroundDispatcher;

public final class LaunchAddressLookup implements Callback {
    public final PickupViewModel owner;
    public final PartnerChip addressHolder;

    public LaunchAddressLookup(PickupViewModel owner, PartnerChip addressHolder) {
        this.owner = owner;
        this.addressHolder = addressHolder;
    }

    @Override
    public final Object invoke() {
        final var address = ((PartnerChip.Delivery) addressHolder).partner.getReference();
        final PickupViewModel viewModel = owner;
        var dispatcher = DispatcherProvider.defaultDispatcher;
        Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), BackgroundDispatcher.INSTANCE, null, new PartnerDeliveryChipSelectedCoroutine(
                viewModel, address, null), 2);
        return Unit.INSTANCE;
    }
}
