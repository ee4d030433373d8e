/*
 * Members-injection entry point that the Hilt offer base class casts its generated component to on
 * attach.
 */
package app.screens.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public interface OfferCardActionsInjector {
    void inject(OfferCreditCardActionsBottomSheetFragment offerCreditCardActionsBottomSheetFragment);
}
