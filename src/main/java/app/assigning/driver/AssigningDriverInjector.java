/*
 * Contract that HiltBaseFragment casts its generated component to before injecting an
 * AssigningDriverFragment.
 */
package app.assigning.driver;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment;

public interface AssigningDriverInjector {
    void inject(AssigningDriverFragment assigningDriverFragment);
}
