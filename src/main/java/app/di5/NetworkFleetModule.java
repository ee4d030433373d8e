package app.di5;

import app.bookingvalidation.CardValidityValidation;
import app.fare.remote.FareRemoteDataSource;
import app.fleet.current.GetCurrentBookingFleetUseCase;
import app.network.NetworkClient;
import app.pairing.service.PairingService;
import booking.memory.CurrentBookingFromMemoryUseCase;

public final class NetworkFleetModule implements Sh.d_2 {
    public static FareRemoteDataSource provideFareRemoteDataSource(BookingModule bookingModule, NetworkClient networkClient) {
        li.o_2.f(networkClient, "networkClient");
        return new FareRemoteDataSource(networkClient);
    }

    public static GetCurrentBookingFleetUseCase provideGetCurrentBookingFleetUseCase(CurrentBookingModule currentBookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, PairingService pairingService) {
        li.o_2.f(pairingService, "currentFleetsRepository");
        return new GetCurrentBookingFleetUseCase(currentBookingFromMemoryUseCase, pairingService);
    }

    public static CardValidityValidation provideCardValidityValidation(BookingValidationModule bookingValidationModule) {
        bookingValidationModule.getClass();
        return new CardValidityValidation();
    }
}
