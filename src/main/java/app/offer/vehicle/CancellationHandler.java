/*
 * Reacts to a completion carrying a throwable by selecting the stored offer on the view model and
 * then running its back action.
 */
package app.offer.vehicle;

import booking.BookingOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements Function1 {
    public final VehicleListViewModel viewModel;
    public final BookingOffer offerItem;

    public CancellationHandler(VehicleListViewModel vehicleListViewModel, BookingOffer offerItem) {
        this.viewModel = vehicleListViewModel;
        this.offerItem = offerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // Both callbacks are read from the same view model, and selection runs before the back
        // action. Whatever throwable arrives, including null, leads to the same two calls.
        VehicleListViewModel vehicleListViewModel = this.viewModel;
        ((Function1) vehicleListViewModel.getOnOfferSelected()).invoke(this.offerItem);
        ((Function0) vehicleListViewModel.getOnBack()).invoke();
        return Unit.INSTANCE;
    }
}
