/*
 * A no-op callback: every kind, including unknown ones, returns Unit and does nothing else.
 */
package app.booking2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyCallback implements Function0 {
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
