/*
 * Members-injection entry point that the Hilt base class casts its generated component to when
 * attaching the delivery card actions fragment.
 */
package app.screens.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment;

public interface DeliveryCardActionsInjector {
    void inject(DeliveryCreditCardActionsBottomSheetFragment deliveryCreditCardActionsBottomSheetFragment);
}
