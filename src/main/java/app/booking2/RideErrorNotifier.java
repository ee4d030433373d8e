/*
 * Completion handler that posts an error dialog to the booking result stream when the finished
 * task ended with a cause.
 */
package app.booking2;

import common.Resource;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ui.dialog.DialogType;

public final class RideErrorNotifier implements Function1 {
  public final BookingViewModel viewModel;

  public RideErrorNotifier(BookingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    // A null cause means normal completion and posts nothing. A cancelled job also passes a
    // non-null cause and so posts the error.
    if (((Throwable) obj) != null) {
      this.viewModel.bookingResultLiveData.postValue(new Resource<>(DialogType.Error.INSTANCE));
    }
    return Unit.INSTANCE;
  }
}
