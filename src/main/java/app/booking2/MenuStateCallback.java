package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.menu.MenuViewModel;
import app.menu.RefreshMenuCoroutine;
import kotlin.jvm.functions.Function1;
import ui.model.BadgeModel;

public final class MenuStateCallback implements Function1 {
    public final BookingActivity activity;
    public final X.F0_2 stateFlow;

    public MenuStateCallback(BookingActivity activity, X.F0_2 stateFlow) {
        this.activity = activity;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        BadgeModel profile = (BadgeModel) obj;
        int stable = BookingActivity.$stable;
        MenuViewModel menuViewModel = activity.getMenuViewModel();
        li.o_2.c(profile);
        menuViewModel.getClass();
        menuViewModel.profile = profile;
        Gj.h_2.b(androidx.lifecycle.s0_2.a(menuViewModel), null, null, new RefreshMenuCoroutine(menuViewModel, null), 3);
        stateFlow.setValue(profile);
        return Uh.F_2.a;
    }
}
