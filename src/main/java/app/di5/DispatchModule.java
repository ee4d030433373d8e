package app.di5;

import booking.BookingRepository;
import app.bookingvalidation.FlightInfoValidation;
import booking.clear.ClearBookingIdUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import booking.memory.observe.ObserveCurrentBookingUseCase;
import flight.info.GetFlightInfoUseCase;
import flight.tracker.SetCaltaRixSeenUseCase;

public final class DispatchModule implements dagger.internal.Factory {
    public static ClearBookingIdUseCase provideClearBookingIdUseCase(BookingModule bookingModule, BookingRepository bookingRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new ClearBookingIdUseCase(bookingRepository);
    }

    public static ObserveCurrentBookingUseCase provideObserveCurrentBookingUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new ObserveCurrentBookingUseCase(currentBookingFromMemoryUseCase);
    }

    public static FlightInfoValidation provideFlightInfoValidation(BookingValidationModule bookingValidationModule, GetFlightInfoUseCase getFlightInfoUseCase, SetCaltaRixSeenUseCase setCaltaRixSeenUseCase) {
        return new FlightInfoValidation(getFlightInfoUseCase, setCaltaRixSeenUseCase);
    }
}
