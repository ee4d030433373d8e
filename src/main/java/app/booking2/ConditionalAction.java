/*
 * Runs one of two zero-argument actions chosen by kind. Kind 0 reports whether the BookingActivity
 * target holds nearby vehicles, and any other kind finishes pickup address entry on a
 * PickupAddressFragment target. Each branch casts target without checking, so the target type must
 * match the kind.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import analytics.AnalyticsEvent;
import app.booking.callback.DestinationSelectedCoroutine;
import app.booking.callback.PickupViewModel;
import app.booking.callback.SingletonHolderV;
import app.dialog2.BaseAndroidViewModelKt;
import kotlin.jvm.functions.Function0;
import common.Resource;
import status.PickupStatus;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class ConditionalAction implements Function0 {
    public final Object target;
    public final int kind;

    public ConditionalAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Returns a boxed Boolean that is true once nearbyVehicles has been set.
                return ((BookingActivity)target).nearbyVehicles != null;
            }
            // This branch marks the pickup status DONE and logs PICKUP_ADDRESS asynchronously. It
            // starts DestinationSelectedCoroutine on the IO dispatcher in the pickup view model's
            // scope, refreshes the state, then posts a navigation event wrapping
            // SingletonHolderV.INSTANCE.
            default: {
                PickupAddressViewModel pickupAddressVM = ((PickupAddressFragment)target).getViewModel();
                pickupAddressVM.status = PickupStatus.DONE;
                PickupViewModel pickupViewModel = pickupAddressVM.pickupViewModel;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(pickupViewModel, pickupViewModel.analyticsLogger,
                    AnalyticsEvent.PICKUP_ADDRESS);
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(pickupViewModel), Dispatchers.getIO(), null, new DestinationSelectedCoroutine(pickupViewModel, null), 2, null);
                pickupAddressVM.updateState();
                pickupAddressVM.navigationEvents.postValue(new Resource<>(SingletonHolderV.INSTANCE));
                return Unit.INSTANCE;
            }
        }
    }
}
