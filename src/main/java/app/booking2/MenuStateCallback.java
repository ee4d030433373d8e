/*
 * Pushes a new BadgeModel into both the menu view model and a Compose MutableState. The model's
 * profile field is set, RefreshMenuCoroutine is launched in the view model scope, and the state is
 * then updated so the UI sees the new value.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.menu.MenuViewModel;
import app.menu.RefreshMenuCoroutine;
import kotlin.jvm.functions.Function1;
import ui.model.BadgeModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;

public final class MenuStateCallback implements Function1 {
    public final BookingActivity activity;
    public final MutableState stateFlow;

    public MenuStateCallback(BookingActivity activity, MutableState stateFlow) {
        this.activity = activity;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        BadgeModel profile = (BadgeModel) obj;
        int stable = BookingActivity.$stable;
        MenuViewModel menuViewModel = activity.getMenuViewModel();
        // A null profile throws here, before the view model or the state is touched.
        Intrinsics.checkNotNull(profile);
        menuViewModel.getClass();
        menuViewModel.profile = profile;
        // The launch does not wait for the refresh, so the state below may be set before the
        // refresh completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(menuViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshMenuCoroutine(menuViewModel, null));
        stateFlow.setValue(profile);
        return Unit.INSTANCE;
    }
}
