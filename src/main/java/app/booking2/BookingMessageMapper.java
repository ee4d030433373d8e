/*
 * Maps an address marker to a copy with a new description and error flag. The coordinates, click
 * handler, type, label position and icon stay the same.
 */
package app.booking2;

import app.ui.util.ViewExtensionsKt;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;
import map.AddressMarker;

public final class BookingMessageMapper implements Function1 {
  public final String message;
  public final BookingViewModel viewModel;
  public final boolean isError;

  public BookingMessageMapper(String str, BookingViewModel bookingViewModel, boolean z) {
    this.message = str;
    this.viewModel = bookingViewModel;
    this.isError = z;
  }

  @Override
  public final Object invoke(Object obj) {
    AddressMarker it = (AddressMarker) obj;
    String string = this.message;
    // A null message falls back to a string resource looked up through the view model. Any
    // non-null message, even an empty one, is used as it is.
    if (string == null) {
      string = ViewExtensionsKt.getStringFromOwner(this.viewModel, 2131952337);
    }
    return it.copy(it.getCoordinates(), it.getOnClick(), string, it.getType(), it.getLabelPosition(), it.getIcon(), this.isError);
  }
}
