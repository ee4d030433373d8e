/*
 * Provides the pairing lookup over its repository, and the use case that saves flight info on a
 * booking not yet placed. That use case combines the in-memory booking, the booking state holder
 * and a flight-number validator.
 */
package app.di5;

import app.booking.state.BookingStateHolder;
import validation.FlightInfoValidator;
import app.pairing.PairingRepository;
import app.pairing.usecase.GetPairingUseCase;
import app.usecase.flightnumber.SaveNotPlacedBookingFlightInfoUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;

public abstract class FlightInfoModule implements dagger.internal.Factory {
    public static GetPairingUseCase provideGetPairingUseCase(PairingModule pairingModule, PairingRepository pairingRepository) {
        return new GetPairingUseCase(pairingRepository);
    }

    public static SaveNotPlacedBookingFlightInfoUseCase provideSaveNotPlacedBookingFlightInfoUseCase(BookingModule bookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, FlightInfoValidator flightNumberValidator) {
        // No argument is null-checked; all three are passed in the order received.
        return new SaveNotPlacedBookingFlightInfoUseCase(currentBookingFromMemoryUseCase, bookingStateHolder, flightNumberValidator);
    }
}
