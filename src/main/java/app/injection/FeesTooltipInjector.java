package app.injection;

import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment;

/**
 * Injects the dependencies of a {@link FeesTooltipBottomSheetFragment}.
 */
public interface FeesTooltipInjector {
  void injectFeesTooltip(FeesTooltipBottomSheetFragment feesTooltipBottomSheetFragment);
}
