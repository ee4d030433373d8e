/*
 * Component entry point that performs member injection on the tip bottom sheet fragment.
 */
package app.ui.tipsheet;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;

public interface TipBottomSheetInjector {
    void injectTipBottomSheet(TipBottomSheetFragment fragment);
}
