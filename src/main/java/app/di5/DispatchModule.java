package app.di5;

import app.booking.current.BookingRepository;
import app.bookingvalidation.FlightInfoValidation;
import booking.clear.ClearBookingIdUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import booking.memory.observe.ObserveCurrentBookingUseCase;
import flight.info.GetFlightInfoUseCase;
import flight.tracker.SetCaltaRixSeenUseCase;

public final class DispatchModule implements Sh.d_2 {
    public static ClearBookingIdUseCase provideClearBookingIdUseCase(BookingModule bookingModule, BookingRepository bookingRepository) {
        li.o_2.f(bookingRepository, "currentBookingRepository");
        return new ClearBookingIdUseCase(bookingRepository);
    }

    public static ObserveCurrentBookingUseCase provideObserveCurrentBookingUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new ObserveCurrentBookingUseCase(currentBookingFromMemoryUseCase);
    }

    public static FlightInfoValidation provideFlightInfoValidation(BookingValidationModule bookingValidationModule, GetFlightInfoUseCase getFlightInfoUseCase, SetCaltaRixSeenUseCase setCaltaRixSeenUseCase) {
        return new FlightInfoValidation(getFlightInfoUseCase, setCaltaRixSeenUseCase);
    }
}
