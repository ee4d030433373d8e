/*
 * Provides the QuateBex update use case, the current-fleets use case and the payment-presence
 * validation. The update use case is the only one that needs two repositories, and the validation
 * takes no dependencies.
 */
package app.di5;

import booking.BookingRepository;
import app.booking.QuateBexRepository;
import app.booking.tip.update.UpdateQuateBexUseCase;
import app.bookingvalidation.PaymentPresenceValidation;
import app.fleet.GetCurrentFleetsUseCase;
import app.pairing.service.PairingService;

public abstract class FleetModule implements dagger.internal.Factory {
    public static UpdateQuateBexUseCase provideUpdateQuateBexUseCase(BookingModule bookingModule, QuateBexRepository quateBexRepository, BookingRepository bookingRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new UpdateQuateBexUseCase(quateBexRepository, bookingRepository);
    }

    public static GetCurrentFleetsUseCase provideGetCurrentFleetsUseCase(CurrentBookingModule currentBookingModule, PairingService pairingService) {
        // The pairing service is null-checked and reported under the name currentFleetsRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairingService, "currentFleetsRepository");
        return new GetCurrentFleetsUseCase(pairingService);
    }

    public static PaymentPresenceValidation providePaymentPresenceValidation(BookingValidationModule bookingValidationModule) {
        // getClass() on the module throws NullPointerException when it is null, so a missing
        // module fails here before the validation is constructed.
        bookingValidationModule.getClass();
        return new PaymentPresenceValidation();
    }
}
