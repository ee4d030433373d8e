/*
 * Holds one of three parameterless callbacks over one target, chosen by kind. Kind 0 opens the
 * menu for a booking activity. Kind 1 returns a base activity's default view model factory. Any
 * other kind closes the menu on a menu view model. Kinds 0 and 2 set only the third
 * MenuScreenState copy argument, to true or false, and keep every other field as it is.
 */
package app.booking2;

import androidx.lifecycle.ViewModelKt;

import app.dialog2.BaseActivity;
import app.menu.MenuScreenState;
import app.menu.MenuViewModel;
import app.menu.OpenMenuLambda;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class BookingCallback implements Function0 {
  public final int kind;
  public final Object target;

  public BookingCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    Object obj = target;
    int i = kind;
    switch (i) {
      case 0: {
        MenuViewModel menuViewModel = ((BookingActivity) obj).getMenuViewModel();
        // OpenMenuLambda runs on the IO dispatcher in the view model's scope, so it is cancelled
        // when the view model is cleared. The state change below does not wait for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(menuViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenMenuLambda(menuViewModel));
        MutableStateFlow state;
        Object value;
        // retries until the state update wins the compare-and-set
        do {
          // Each pass reads the flow again and copies the fresh value. An update made by someone
          // else between the read and compareAndSet therefore causes another pass instead of being
          // overwritten.
          state = menuViewModel.getMenuState();
        } while (!state.compareAndSet(value = state.getValue(), ((MenuScreenState) value).copy(((MenuScreenState) value).getUserName(), ((MenuScreenState) value).getMenuItems(), true, ((MenuScreenState) value).isLiveLocationSharingBottomSheetVisible(), ((MenuScreenState) value).isHelpCenterVisible())));
        return Unit.INSTANCE;
      }
      case 1:
        return ((BaseActivity) obj).getDefaultViewModelProviderFactory();
      // Here the target must be the MenuViewModel itself, not a booking activity as in kind 0.
      default: {
        MutableStateFlow state;
        Object value;
        do {
          state = ((MenuViewModel) obj).getMenuState();
        } while (!state.compareAndSet(value = state.getValue(), ((MenuScreenState) value).copy(((MenuScreenState) value).getUserName(), ((MenuScreenState) value).getMenuItems(), false, ((MenuScreenState) value).isLiveLocationSharingBottomSheetVisible(), ((MenuScreenState) value).isHelpCenterVisible())));
        return Unit.INSTANCE;
      }
    }
  }
}
