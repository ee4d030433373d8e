package app.booking2;

import app.ui.util.ViewExtensionsKt;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;
import marker.MarkerModel;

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
    MarkerModel it = (MarkerModel) obj;
    String string = this.message;
    if (string == null) {
      string = ViewExtensionsKt.getStringFromOwner(this.viewModel, 2131952337);
    }
    return MarkerModel.copy(it, null, string, null, false, this.isError, 379);
  }
}
