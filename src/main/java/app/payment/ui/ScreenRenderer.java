/*
 * Replays a parameterless SignUpComposables.renderScreen call. It passes only the Composer given
 * to invoke and the stored flag word, with the flag word's lowest bit set and then run through
 * updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenRenderer implements kotlin.jvm.functions.Function2 {
  public final int $changedFlags;

  public ScreenRenderer(int i) {
    this.$changedFlags = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // For example, a stored 0 goes in as 1.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    SignUpComposables.renderScreen(composer, $dirty);
    return Unit.INSTANCE;
  }
}
