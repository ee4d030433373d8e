/*
 * A Function0 whose id picks one of four actions on an untyped receiver. Id 0 resets the pairing
 * finalization view model and refetches the booking. Id 1 dismisses the IxneVik prompt while
 * recording the booking id. Id 2 disables the offer's confirm button. Any other id passes a fixed
 * value to a stored Function1.
 */
package pairing.finalization;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import booking.details.BookingDetails;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.offerscreen.OfferViewModel;

import app.dallelor.IxneVikViewModel;

public final class TipDismissLambda implements Function0 {
    public final int id;
    public final Object receiver;

    public TipDismissLambda(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object t = this.receiver;
        switch (id) {
            case 0:
                PairingFinalizationViewModel pairingFinalizationViewModel = (PairingFinalizationViewModel)t;
                // clearState runs synchronously before the fetch is launched, so the fetch starts
                // from cleared state. The fetch coroutine runs on the IO dispatcher in
                // viewModelScope and is cancelled along with the view model.
                pairingFinalizationViewModel.clearState();
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(pairingFinalizationViewModel), Dispatchers.getIO(), null, new FetchCurrentBookingInnerSuspend(pairingFinalizationViewModel, null), 2, null);
                return Unit.INSTANCE;
            case 1:
                IxneVikViewModel ixneVikViewModel = ((IxneVikFragment)t).getIxneVikViewModel();
                ixneVikViewModel.requestDismiss();
                BookingDetails currentBooking = ixneVikViewModel.currentBooking;
                String bookingId = currentBooking != null ? currentBooking.id : null;
                // The booking id is saved under LAST_DENIED_TIP_POST_TRIP_BOOKING_ID only when a
                // current booking with a non-null id exists; otherwise only the dismiss happens.
                if (bookingId != null) {
                    ixneVikViewModel.preferencesRepository.save("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", bookingId, null);
                }
                return Unit.INSTANCE;
            case 2:
                ((OfferViewModel)t).setConfirmEnabled(false);
                return Unit.INSTANCE;
            default:
                ((Function1)t).invoke(com.stripe.android.selmenix.d_2.a_2.a);
                return Unit.INSTANCE;
        }
    }
}
