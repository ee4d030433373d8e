/*
 * Updates the booking screen whenever the navigation destination changes. It blocks bottom-sheet
 * dragging on every screen except the pickup address one and cancels the view model's setup and
 * price jobs. It updates the loading state based on whether the destination is the graph's start,
 * posts a back-button model or null, and finally launches BookingFlowStepChangeContinuation in the
 * view model scope.
 */
package app.booking2;

import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BlockableBottomSheetBehaviour;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingBottomNavIds;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import alerts.AlertListener;
import app.dialog2.BaseScreenFragment;
import app.ui.util.ViewExtensionsKt;
import ui.model.ActionButtonModel;
import ui.model.IconLabel;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Job;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final BookingActivity activity;

    public NavDestinationListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        int stable = BookingActivity.$stable;
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        BookingActivity bookingActivity = activity;
        BaseScreenFragment currentFragment = bookingActivity.getCurrentFragment();
        // Having no current fragment counts as not being on the pickup screen, so the sheet ends
        // up blocked.
        boolean isPickupScreen = currentFragment != null && currentFragment instanceof PickupAddressFragment;

        BlockableBottomSheetBehaviour blockedBehaviour = bookingActivity.bottomSheetBehaviour;
        if (blockedBehaviour == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
            throw null;
        }
        blockedBehaviour.blocked = !isPickupScreen;

        BookingViewModel bookingVM = bookingActivity.getViewModel();
        // Ids are compared, so atStart is true only when the new destination is the graph's start
        // destination.
        boolean atStart = controller.getGraph().getStartDestinationId() == destination.getId();
        BaseScreenFragment currentFragment2 = bookingActivity.getCurrentFragment();
        // The back action is offered only by fragments that allow it and never on bottom-nav destinations.
        boolean showBack = currentFragment2 != null && currentFragment2.allowsBackNavigation() && !BookingBottomNavIds.bottomNavIds.contains(destination.getId());

        // Setup and price work started for the previous destination is cancelled. Only priceJob is
        // cleared afterwards; setupJob keeps its cancelled reference.
        Job setupJob = bookingVM.setupJob;
        if (setupJob != null) {
            setupJob.cancel(null);
        }
        Job priceJob = bookingVM.priceJob;
        if (priceJob != null) {
            priceJob.cancel(null);
        }
        bookingVM.priceJob = null;

        // Passes atStart and leaves the second parameter at its default.
        BookingViewModel.updateLoadingState$default(bookingVM, atStart, null, 2);

        ActionButtonModel loadingState;
        // The back button shows the ok string with the back icon and uses the view model's
        // navigator as its listener. It passes false, null and 10 as the remaining arguments.
        if (showBack) {
            String title = ViewExtensionsKt.getStringFromOwner(bookingVM, R.string.ok);
            IconLabel icon = new IconLabel(title, R.drawable.ic_back);
            AlertListener listener = bookingVM.navigator;
            loadingState = new ActionButtonModel(icon, false, listener, null, 10);
        } else {
            loadingState = null;
        }

        // postValue hands the value to the main thread, so observers may see it after this method
        // returns.
        bookingVM.loadingLiveData.postValue(loadingState);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(bookingVM), null, null, new BookingFlowStepChangeContinuation(bookingVM, null), 3, null);
    }
}
