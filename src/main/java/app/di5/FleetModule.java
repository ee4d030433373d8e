package app.di5;

import app.booking.current.BookingRepository;
import app.booking.tip.QuateBexRepository;
import app.booking.tip.update.UpdateQuateBexUseCase;
import app.bookingvalidation.PaymentPresenceValidation;
import app.fleet.GetCurrentFleetsUseCase;
import app.pairing.service.PairingService;

public final class FleetModule implements Sh.d_2 {
    public static UpdateQuateBexUseCase provideUpdateQuateBexUseCase(BookingModule bookingModule, QuateBexRepository quateBexRepository, BookingRepository bookingRepository) {
        li.o_2.f(bookingRepository, "currentBookingRepository");
        return new UpdateQuateBexUseCase(quateBexRepository, bookingRepository);
    }

    public static GetCurrentFleetsUseCase provideGetCurrentFleetsUseCase(CurrentBookingModule currentBookingModule, PairingService pairingService) {
        li.o_2.f(pairingService, "currentFleetsRepository");
        return new GetCurrentFleetsUseCase(pairingService);
    }

    public static PaymentPresenceValidation providePaymentPresenceValidation(BookingValidationModule bookingValidationModule) {
        bookingValidationModule.getClass();
        return new PaymentPresenceValidation();
    }
}
