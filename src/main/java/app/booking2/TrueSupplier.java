package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import callback.Callback;

public final class TrueSupplier implements Callback {
    @Override
    public final Object invoke() {
        int stable = BookingActivity.$stable;
        return Boolean.TRUE;
    }
}
