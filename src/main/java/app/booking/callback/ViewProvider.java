/*
 * A one-argument callback with two behaviours chosen by kind. Kind 0 reacts to a
 * PickupContentEvent by posting a ContentUpdatedEvent on the booking view model and then
 * rebuilding its UI from the current booking state. Any other kind ignores its argument and
 * returns target cast to View.
 */
package app.booking.callback;

import android.view.View;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import common.Resource;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ViewProvider implements Function1 {
    public final int kind;
    public final Object target;

    public ViewProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                if ((PickupContentEvent) ((Resource) obj).getContentIfNotHandled() != null) {
                    final PickupAddressFragment pickupFragment = (PickupAddressFragment) target;
                    final BookingViewModel bookingVm = pickupFragment.getBookingViewModel();
                    // postValue hands the event to observers on a later main-thread pass, so the
                    // setup call below runs without waiting for them.
                    bookingVm.getContentUpdatedLiveData().postValue(new Resource<BookingEvent.ContentUpdatedEvent>(BookingEvent.ContentUpdatedEvent.INSTANCE));
                    bookingVm.setupUiBasedOnCurrentBookingState();
                }
                return Unit.INSTANCE;
            default:
                return (View) target;
        }
    }
}
