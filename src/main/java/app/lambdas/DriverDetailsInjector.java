/*
 * Lets the Hilt fragment base inject a DriverDetailsFragment through its generated component.
 */
package app.lambdas;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public interface DriverDetailsInjector {
  void inject(DriverDetailsFragment uncheckedCastedFragment);
}
