/*
 * Provides the use case that updates and confirms the current booking from its state holder and a
 * localized-booking use case. It also provides the use case that saves a date on a booking not yet
 * placed.
 */
package app.di5;

import app.booking.LocalizedBookingUseCase;
import app.booking.state.BookingStateHolder;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingdate.SaveNotPlacedBookingDateUseCase;

public abstract class QuoteModule implements dagger.internal.Factory {
    public static UpdateAndConfirmCurrentBookingUseCase provideUpdateAndConfirmCurrentBookingUseCase(PairingModule pairingModule, BookingStateHolder bookingStateHolder, LocalizedBookingUseCase localizedBookingUseCase) {
        return new UpdateAndConfirmCurrentBookingUseCase(bookingStateHolder, localizedBookingUseCase);
    }

    public static SaveNotPlacedBookingDateUseCase provideSaveNotPlacedBookingDateUseCase(BookingModule bookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        // Both arguments go to the constructor unchecked and in this order.
        return new SaveNotPlacedBookingDateUseCase(currentBookingFromMemoryUseCase, bookingStateHolder);
    }
}
