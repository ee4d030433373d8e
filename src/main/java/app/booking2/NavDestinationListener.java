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
import ui.model.LabeledIcon;

public final class NavDestinationListener implements l2.n_2.b_2 {
    public final BookingActivity activity;

    public NavDestinationListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(l2.n_2 controller, l2.D_2 destination) {
        int stable = BookingActivity.$stable;
        li.o_2.f(controller, "controller");
        li.o_2.f(destination, "destination");
        BookingActivity bookingActivity = activity;
        BaseScreenFragment currentFragment = bookingActivity.getCurrentFragment();
        boolean isPickupScreen = currentFragment != null && currentFragment instanceof PickupAddressFragment;

        BlockableBottomSheetBehaviour blockedBehaviour = bookingActivity.bottomSheetBehaviour;
        if (blockedBehaviour == null) {
            li.o_2.i("bottomSheetBehaviour");
            throw null;
        }
        blockedBehaviour.blocked = !isPickupScreen;

        BookingViewModel bookingVM = bookingActivity.getViewModel();
        boolean atStart = controller.i().p == destination.k_2;
        BaseScreenFragment currentFragment2 = bookingActivity.getCurrentFragment();
        // The back action is offered only by fragments that allow it and never on bottom-nav destinations.
        boolean showBack = currentFragment2 != null && currentFragment2.allowsBackNavigation() && !BookingBottomNavIds.bottomNavIds.contains(destination.k_2);

        Gj.C0_2 setupJob = bookingVM.setupJob;
        if (setupJob != null) {
            setupJob.a(null);
        }
        Gj.C0_2 priceJob = bookingVM.priceJob;
        if (priceJob != null) {
            priceJob.a(null);
        }
        bookingVM.priceJob = null;

        BookingViewModel.updateLoadingState$default(bookingVM, atStart, null, 2);

        ActionButtonModel loadingState;
        if (showBack) {
            String title = ViewExtensionsKt.getStringFromOwner(bookingVM, R.string.ok);
            LabeledIcon icon = new LabeledIcon(title, R.drawable.ic_back);
            AlertListener listener = bookingVM.navigator;
            loadingState = new ActionButtonModel(icon, false, listener, null, 10);
        } else {
            loadingState = null;
        }

        bookingVM.loadingLiveData.postValue(loadingState);
        Gj.h_2.b(androidx.lifecycle.s0_2.a(bookingVM), null, null, new BookingFlowStepChangeContinuation(bookingVM, null), 3);
    }
}
