/*
 * Completion handler that acts only when the task ended without a cause. It posts a
 * coordinates-fetched event, clears the pickup address and resets the marker loading state. It
 * then starts a coverage fetch for the stored coordinates, replacing any earlier fetch job.
 */
package app.booking2;

import androidx.lifecycle.ViewModelKt;

import app.events.Resource;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RideRequestHandler implements Function1 {
  public final BookingViewModel viewModel;
  public final double latitude;
  public final double longitude;
  public final boolean isPickup;

  public RideRequestHandler(BookingViewModel viewModel, double latitude, double longitude, boolean isPickup) {
    this.viewModel = viewModel;
    this.latitude = latitude;
    this.longitude = longitude;
    this.isPickup = isPickup;
  }

  @Override
  public final Object invoke(Object obj) {
    // A non-null cause, whether a failure or a cancellation, makes the handler do nothing.
    if (((Throwable) obj) == null) {
      this.viewModel.pickupLiveData.postValue(new Resource<>(BookingEvent.CoordinatesFetchedEvent.INSTANCE));
      this.viewModel.currentPickupAddress = null;
      BookingViewModel.updateLoadingState$default(this.viewModel, null, new LoadingResetMapper(), 1);
      Job job = this.viewModel.dataJob;
      if (job != null) {
        // The earlier fetch is cancelled before the new one starts, so it does not keep running
        // beside it.
        job.cancel(null);
      }
      this.viewModel.dataJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.viewModel), null, null, new FetchCoverageCoroutine(this.viewModel, this.latitude, this.longitude, this.isPickup, null), 3, null);
      Job job2 = this.viewModel.dataJob;
      // The notifier posts an error dialog if this fetch ends with a cause, which includes being
      // cancelled by a later call.
      job2.invokeOnCompletion(new RideErrorNotifier(this.viewModel));
    }
    return Unit.INSTANCE;
  }
}
