/*
 * Injection entry point the Hilt component implements; the booking base fragment casts its
 * component to it on attach.
 */
package app.ui.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

public interface BookingPaymentInjector {
    void injectBookingFragment(BookingPaymentAuthorizationFragment bookingPaymentAuthorizationFragment);
}
