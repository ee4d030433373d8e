package app.payment.ui;

import runtime.MutableStateFactory;
import runtime.StateOwnerPolicy;

import kotlin.Unit;

public final class DefaultValueProvider implements functions.Callback {
  public final int kind;

  public DefaultValueProvider(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return MutableStateFactory.create(Boolean.FALSE, StateOwnerPolicy.INSTANCE);
      case 1:
        return Unit.INSTANCE;
      default:
        return MutableStateFactory.create(Boolean.FALSE, StateOwnerPolicy.INSTANCE);
    }
  }
}
