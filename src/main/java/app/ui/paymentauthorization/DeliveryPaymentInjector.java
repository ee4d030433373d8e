/*
 * Injection entry point the Hilt component implements; the delivery base fragment casts its
 * component to it on attach.
 */
package app.ui.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment;

public interface DeliveryPaymentInjector {
    void injectDeliveryFragment(DeliveryPaymentAuthorizationFragment deliveryPaymentAuthorizationFragment);
}
