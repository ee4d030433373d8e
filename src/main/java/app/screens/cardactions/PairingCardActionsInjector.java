/*
 * Members-injection entry point that the Hilt pairing base class casts its generated component to
 * on attach.
 */
package app.screens.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public interface PairingCardActionsInjector {
    void inject(PairingCreditCardActionsBottomSheetFragment pairingCreditCardActionsBottomSheetFragment);
}
