package app.di5;

import app.booking.state.BookingStateHolder;
import app.flightnumber.FlightNumberValidator;
import app.pairing.PairingRepository;
import app.pairing.usecase.GetPairingUseCase;
import app.usecase.flightnumber.SaveNotPlacedBookingFlightInfoUseCaseImpl;
import booking.memory.CurrentBookingFromMemoryUseCase;

public final class FlightInfoModule implements dagger.internal.Factory {
    public static GetPairingUseCase provideGetPairingUseCase(PairingModule pairingModule, PairingRepository pairingRepository) {
        return new GetPairingUseCase(pairingRepository);
    }

    public static SaveNotPlacedBookingFlightInfoUseCaseImpl provideSaveNotPlacedBookingFlightInfoUseCase(BookingModule bookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, FlightNumberValidator flightNumberValidator) {
        return new SaveNotPlacedBookingFlightInfoUseCaseImpl(currentBookingFromMemoryUseCase, bookingStateHolder, flightNumberValidator);
    }
}
