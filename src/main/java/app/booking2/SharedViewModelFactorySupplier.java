/*
 * Supplies a fragment's shared view model factory, reading the field at each call rather than when
 * the supplier is built.
 */
package app.booking2;

import kotlin.jvm.functions.Function0;

public final class SharedViewModelFactorySupplier implements Function0 {
  public final BookingViewModelFragment owner;

  public SharedViewModelFactorySupplier(BookingViewModelFragment owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    return this.owner.sharedViewModelFactory;
  }
}
