/*
 * Provides the pairing repository over a network client, and the use case that selects a
 * prebooking pickup from the booking and prebooking repositories.
 */
package app.di5;

import app.usecase.SelectPrebookingPickupUseCase;
import app.booking.state.BookingStateHolder;
import app.network.NetworkClient;
import app.pairing.PairingRepository;
import booking.memory.CurrentBookingFromMemoryUseCase;

public abstract class PairingServiceModule implements dagger.internal.Factory {
    public static PairingRepository providePairingRepository(PairingModule pairingModule, NetworkClient networkClient) {
        // Only the network client is null-checked; the prebooking provider checks neither
        // repository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new PairingRepository(networkClient);
    }

    public static SelectPrebookingPickupUseCase provideSelectPrebookingPickupUseCase(BookingModule bookingModule, booking.BookingRepository bookingRepository, app.booking.prebooking.PrebookingRepository prebookingRepository) {
        return new SelectPrebookingPickupUseCase(bookingRepository, prebookingRepository);
    }
}
