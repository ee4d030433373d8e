/*
 * Provides the offer-saving use case for a booking not yet placed, and the payment-options use
 * case. The payment-options use case joins a payment method provider and a payment repository with
 * the shared TariffConfig singleton.
 */
package app.di5;

import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase;
import app.booking.state.BookingStateHolder;
import booking.memory.CurrentBookingFromMemoryUseCase;
import repository.PaymentRepository;
import payment.method.PaymentMethodProvider;
import payment.options.GetPaymentOptionsUseCase;

public abstract class TariffModule implements dagger.internal.Factory {
    public static SaveNotPlacedBookingOfferUseCase provideSaveNotPlacedBookingOfferUseCase(BookingModule bookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        return new SaveNotPlacedBookingOfferUseCase(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    public static GetPaymentOptionsUseCase provideGetPaymentOptionsUseCase(PairingModule pairingModule, PaymentMethodProvider paymentMethodProvider, PaymentRepository paymentRepository) {
        // TariffConfig.INSTANCE is one shared object, so every use case built here receives the
        // same configuration.
        return new GetPaymentOptionsUseCase(paymentMethodProvider, paymentRepository, TariffConfig.INSTANCE);
    }
}
