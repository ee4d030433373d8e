/*
 * A runnable that rewrites a booking activity's bottom sheet layout height each time it runs.
 */
package app.booking2;

import android.view.ViewGroup;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class LayoutFixRunnable implements Runnable {
  public final BookingActivity activity;

  public LayoutFixRunnable(BookingActivity bookingActivity) {
    this.activity = bookingActivity;
  }

  // stretches the bottom sheet to the parent's full height
  @Override
  public final void run() {
    ViewGroup.LayoutParams layoutParams = this.activity.binding.bottomSheet.getLayoutParams();
    // -1 is MATCH_PARENT. The params are set again so the view requests a new layout with the
    // changed height.
    layoutParams.height = -1;
    this.activity.binding.bottomSheet.setLayoutParams(layoutParams);
  }
}
