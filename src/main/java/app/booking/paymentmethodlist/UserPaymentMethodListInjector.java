/*
 * Component interface that the Hilt base fragment casts to when injecting the user payment-method
 * list.
 */
package app.booking.paymentmethodlist;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment;

public interface UserPaymentMethodListInjector
{
    void injectFragment(UserPaymentMethodListFragment fragment);
}
