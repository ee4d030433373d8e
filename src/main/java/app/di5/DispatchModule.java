/*
 * Provides booking-id clearing, observation of the current booking, and flight-info validation.
 * Observation is built on the in-memory current-booking use case, and flight-info validation
 * combines an airport lookup with the CaltaRix-seen use case.
 */
package app.di5;

import booking.BookingRepository;
import app.bookingvalidation.FlightInfoValidation;
import booking.clear.ClearBookingIdUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import booking.memory.observe.ObserveCurrentBookingUseCase;
import airport.AirportLookup;
import flight.tracker.SetCaltaRixSeenUseCase;

public abstract class DispatchModule implements dagger.internal.Factory {
    public static ClearBookingIdUseCase provideClearBookingIdUseCase(BookingModule bookingModule, BookingRepository bookingRepository) {
        // Throws on a null repository, naming it currentBookingRepository, before the use case
        // exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new ClearBookingIdUseCase(bookingRepository);
    }

    public static ObserveCurrentBookingUseCase provideObserveCurrentBookingUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new ObserveCurrentBookingUseCase(currentBookingFromMemoryUseCase);
    }

    /**
     * The airport lookup arrives under the parameter name getFlightInfoUseCase and becomes the
     * validation's first constructor argument.
     */
    public static FlightInfoValidation provideFlightInfoValidation(BookingValidationModule bookingValidationModule, AirportLookup getFlightInfoUseCase, SetCaltaRixSeenUseCase setCaltaRixSeenUseCase) {
        return new FlightInfoValidation(getFlightInfoUseCase, setCaltaRixSeenUseCase);
    }
}
