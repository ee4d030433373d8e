/*
 * Factory that returns a new false Boolean state with structural equality for every kind except 1,
 * which returns Unit instead.
 */
package app.payment.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public DefaultValueProvider(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // Every call creates a new state, so two calls never share a value.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      case 1:
        return Unit.INSTANCE;
      default:
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
  }
}
