package app.booking2;

import functions.Callback;
import runtime.Unit;

public final class EmptyCallback implements Callback {
  public final int kind;

  public EmptyCallback(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    switch (i) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
