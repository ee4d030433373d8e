/*
 * Injects dependencies into a booking activity through the component the activity generates, once
 * the activity's context becomes available.
 */
package app.booking2;

import androidx.activity.ComponentActivity;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public final class BookingActivityCallback implements OnContextAvailableListener {
  public final BookingActivity activity;

  public BookingActivityCallback(BookingActivity activity) {
    this.activity = activity;
  }

  // injects the activity only once, when its context first becomes available
  @Override
  public final void onContextAvailable(Context it) {
    // The injected flag lives on the activity, so a repeated context event, or any other path that
    // already set the flag, skips injection.
    if (!this.activity.injected) {
      this.activity.injected = true;
      // The cast needs the activity's generated component to implement BookingInjector.
      BookingInjector bookingInjector = (BookingInjector) this.activity.generatedComponent();
      bookingInjector.inject(this.activity);
    }
  }
}
