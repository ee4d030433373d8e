/*
 * Provides the fare remote data source over a network client, the use case for the current
 * booking's fleet, and card validity validation. The fleet use case takes the booking from memory
 * and the fleets from the pairing service.
 */
package app.di5;

import app.bookingvalidation.CardValidityValidation;
import app.fare.remote.FareRemoteDataSource;
import app.fleet.current.GetCurrentBookingFleetUseCase;
import app.network.NetworkClient;
import app.pairing.service.PairingService;
import booking.memory.CurrentBookingFromMemoryUseCase;

public abstract class NetworkFleetModule implements dagger.internal.Factory {
    public static FareRemoteDataSource provideFareRemoteDataSource(BookingModule bookingModule, NetworkClient networkClient) {
        // A null client throws here, before the data source is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new FareRemoteDataSource(networkClient);
    }

    public static GetCurrentBookingFleetUseCase provideGetCurrentBookingFleetUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, PairingService pairingService) {
        // Only the pairing service is checked, reported under the name currentFleetsRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairingService, "currentFleetsRepository");
        return new GetCurrentBookingFleetUseCase(currentBookingFromMemoryUseCase, pairingService);
    }

    public static CardValidityValidation provideCardValidityValidation(BookingValidationModule bookingValidationModule) {
        // getClass() acts as a null check on the module before the validation is created.
        bookingValidationModule.getClass();
        return new CardValidityValidation();
    }
}
