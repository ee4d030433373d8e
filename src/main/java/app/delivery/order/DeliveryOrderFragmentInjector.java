package app.delivery.order;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

/**
 * Injects the dependencies of a {@link DeliveryOrderFragment}.
 */
public interface DeliveryOrderFragmentInjector {
  void injectDeliveryOrderFragment(DeliveryOrderFragment deliveryOrderFragment);
}
