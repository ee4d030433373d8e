/*
 * Component interface that the Hilt base fragment casts to when injecting the offer bottom sheet.
 */
package app.booking.paymentmethodlist;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment;

public interface OfferPaymentMethodListInjector
{
    void injectOfferFragment(OfferPaymentMethodListBottomSheetFragment fragment);
}
