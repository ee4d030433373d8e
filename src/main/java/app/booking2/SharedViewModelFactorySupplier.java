package app.booking2;

import functions.Callback;

public final class SharedViewModelFactorySupplier implements Callback {
  public final BookingViewModelFragment owner;

  public SharedViewModelFactorySupplier(BookingViewModelFragment owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    return this.owner.sharedViewModelFactory;
  }
}
