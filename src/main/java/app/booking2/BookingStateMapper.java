/*
 * Holds one of two one-argument mappers, chosen by kind. Kind 0 copies a marker model with a new
 * click dispatch callback bound to the booking view model. Any other kind shows a dialog for an
 * event resource whose content has not yet been handled, using the target as the context.
 */
package app.booking2;

import android.content.Context;

import app.dispatch.DispatchCallback;
import app.events.Resource;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;
import marker.MarkerModel;
import kotlin.Unit;
import ui.dialog.BaseDialogEvent;
import ui.navigation.NavigationKt;

public final class BookingStateMapper implements Function1 {
  public final int kind;
  public final Object target;

  public BookingStateMapper(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = kind;
    switch (i) {
      case 0: {
        MarkerModel it = (MarkerModel) obj;
        return MarkerModel.copy(it,
            new DispatchCallback((BookingViewModel) this.target, 1),
            null, null, false, false, 1021);
      }
      default: {
        // Showing the dialog needs both a non-null event and a non-null context. If either is
        // missing, the call just returns Unit.
        BaseDialogEvent event = (BaseDialogEvent) ((Resource) obj).getContentIfNotHandled();
        if (event != null) {
          Context context = (Context) this.target;
          if (context != null) {
            NavigationKt.showDialog(context, event);
          }
        }
        return Unit.INSTANCE;
      }
    }
  }
}
