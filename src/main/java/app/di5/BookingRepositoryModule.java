/*
 * Provides three booking-related use cases, each wrapping one or two injected dependencies. They
 * are the QuateBex lookup over its repository, the current-booking fare fetch over the booking
 * repository plus a fare-by-booking use case, and the CaltaRix-seen setter over the current
 * repository.
 */
package app.di5;

import booking.BookingRepository;
import app.booking.tip.QuateBexRepository;
import app.booking.tip.usecase.GetQuateBexUseCase;
import app.fare.current.FetchCurrentBookingFareUseCase;
import app.fare.fetch.FetchFareByBookingUseCase;
import flight.tracker.SetCaltaRixSeenUseCase;
import flight.tracker.current.CurrentRepository;

public abstract class BookingRepositoryModule implements dagger.internal.Factory {
    public static GetQuateBexUseCase provideGetQuateBexUseCase(BookingModule bookingModule, QuateBexRepository quateBexRepository) {
        return new GetQuateBexUseCase(quateBexRepository);
    }

    public static FetchCurrentBookingFareUseCase provideFetchCurrentBookingFareUseCase(CurrentBookingModule currentBookingModule, BookingRepository bookingRepository, FetchFareByBookingUseCase fetchFareByBookingUseCase) {
        // Only the booking repository is null-checked; the fare use case is passed through as
        // given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new FetchCurrentBookingFareUseCase(bookingRepository, fetchFareByBookingUseCase);
    }

    public static SetCaltaRixSeenUseCase provideSetCaltaRixSeenUseCase(BookingValidationModule bookingValidationModule, CurrentRepository currentRepository) {
        // Throws if the repository is null, before the use case is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentRepository, "currentRepository");
        return new SetCaltaRixSeenUseCase(currentRepository);
    }
}
