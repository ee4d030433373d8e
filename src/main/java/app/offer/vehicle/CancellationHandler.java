package app.offer.vehicle;

import booking.offer.OfferItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements Function1 {
    public final VehicleListViewModel viewModel;
    public final OfferItem offerItem;

    public CancellationHandler(VehicleListViewModel vehicleListViewModel, OfferItem offerItem) {
        this.viewModel = vehicleListViewModel;
        this.offerItem = offerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        VehicleListViewModel vehicleListViewModel = this.viewModel;
        ((Function1) vehicleListViewModel.onSelected).invoke(this.offerItem);
        ((Function0) vehicleListViewModel.onFinished).invoke();
        return Unit.INSTANCE;
    }
}
