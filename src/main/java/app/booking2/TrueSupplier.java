/*
 * A zero-argument function that always returns Boolean.TRUE, for callers that need a condition
 * that is always met.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        int stable = BookingActivity.$stable;
        return Boolean.TRUE;
    }
}
