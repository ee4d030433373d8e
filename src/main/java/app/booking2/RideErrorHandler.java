/*
 * Completion handler for a booking view model task. If the cause is non-null, it drops the current
 * pickup address. In every case it posts an ETA-fetched event and updates the loading state with a
 * marker image mapper.
 */
package app.booking2;

import app.events.Resource;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RideErrorHandler implements Function1 {
  public final BookingViewModel viewModel;

  public RideErrorHandler(BookingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    if (((Throwable) obj) != null) {
      this.viewModel.currentPickupAddress = null;
    }
    this.viewModel.destinationLiveData.postValue(new Resource<>(BookingEvent.EtaFetchedEvent.INSTANCE));
    // The marker mapper reads currentPickupAddress when it runs, so after a failure the clearing
    // above leaves the image built with no address.
    BookingViewModel.updateLoadingState$default(this.viewModel, null, new BookingStateUpdater(this.viewModel, 0), 1);
    return Unit.INSTANCE;
  }
}
