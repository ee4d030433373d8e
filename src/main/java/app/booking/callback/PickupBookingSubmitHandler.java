/*
 * Handles a map-pin pickup event. When the Resource yields a PickupMapPinSelectedEvent, it
 * launches PickupMarkerClickedCoroutine on the IO dispatcher, marks the selection as coming from
 * the map pin and refreshes the UI. It then posts a PickupResetEvent, which ActionDispatcher kind
 * 0 turns into a booking sheet reset.
 */
package app.booking.callback;

import androidx.lifecycle.ViewModelKt;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import common.Resource;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import sheet.SelectionSource;

import kotlin.jvm.functions.Function1;

public final class PickupBookingSubmitHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupBookingSubmitHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((BookingEvent.PickupMapPinSelectedEvent) ((Resource) obj).getContentIfNotHandled() != null) {
            final PickupAddressViewModel viewModel = fragment.getViewModel();
            var dispatcher = Dispatchers.getDefault();
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new PickupMarkerClickedCoroutine(
                    viewModel, null), 2, null);
            // These steps run right after launch without waiting for it, so refreshUi already sees
            // MAP_PIN while the coroutine may still be running.
            viewModel.selectionSource = SelectionSource.MAP_PIN;
            viewModel.refreshUi();
            viewModel.eventLiveData.postValue(new Resource<>(PickupResetEvent.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
