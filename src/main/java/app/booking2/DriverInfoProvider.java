/*
 * Builds a new DriverMapMarkerOptions from the activity on each invocation, so every caller gets
 * its own instance rather than a shared one.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.map.animation.DriverMapMarkerOptions;
import kotlin.jvm.functions.Function0;

public final class DriverInfoProvider implements Function0 {
    public final BookingActivity activity;

    public DriverInfoProvider(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int stable = BookingActivity.$stable;
        return new DriverMapMarkerOptions(activity);
    }
}
