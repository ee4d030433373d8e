/*
 * Injection entry point that Hilt's generated component implements for the delivery payment method
 * bottom sheet.
 */
package app.di6;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

public interface FragmentInjector {
    void inject(DeliveryPaymentMethodListBottomSheetFragment fragment);
}
