/*
 * Provides a current-booking cancellation use case over the in-memory booking, and a new
 * SentryHelper on each call.
 */
package app.di5;

import app.booking.cancel.current.CancelBookingUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import telemetry.SentryHelper;

public abstract class ValidationModule implements dagger.internal.Factory {
    public static CancelBookingUseCase provideCancelBookingUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new CancelBookingUseCase(currentBookingFromMemoryUseCase);
    }

    public static SentryHelper provideSentryHelper(BookingValidationModule bookingValidationModule) {
        // getClass() throws NullPointerException on a null module before the helper is created.
        bookingValidationModule.getClass();
        return new SentryHelper();
    }
}
