package app.booking.callback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import core.Unit;
import coroutines.Coroutines;
import coroutines.DispatcherProvider;
import functions.BiCallback;
import functions.Callback;
import partner.PartnerChip;
import scheduling.BackgroundDispatcher;
import app.renvidor.TripsListViewModel;

public final class LaunchHandler implements Callback {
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
                final String address = ((PartnerChip.Delivery) (PartnerChip) payload).partner.id;
                final PickupViewModel viewModel = (PickupViewModel) owner;
                var dispatcher = DispatcherProvider.defaultDispatcher;
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), BackgroundDispatcher.INSTANCE, null, new PartnerDeliveryChipSelectedCoroutine(
                        viewModel, address, null), 2);
                return Unit.INSTANCE;
            }
            default: {
                final TripsListViewModel viewModel = (TripsListViewModel) owner;
                String tripId = viewModel.selectedTripId;
                if (tripId != null) {
                    final String tripLabel = viewModel.selectedTripLabel;
                    if (tripLabel != null) {
                        ((BiCallback) payload).invoke(tripId, tripLabel);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
