/*
 * Contract that a generated component implements so that a booking activity can be injected.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public interface BookingInjector {
  void inject(BookingActivity bookingActivity);
}
