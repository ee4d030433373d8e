package app.delivery.order;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

/**
 * Injects the dependencies of a {@link DeliveryDateBottomSheetFragment}.
 */
public interface DeliveryDateFragmentInjector {
  void injectDeliveryDateFragment(DeliveryDateBottomSheetFragment deliveryDateBottomSheetFragment);
}
