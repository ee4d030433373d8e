/*
 * Captures the arguments of one GenericFragmentBase.render call and replays them when invoke is
 * given a Composer. The stored flag word gets its lowest bit set and then passes through
 * updateChangedFlags. The second argument to invoke must be an Integer for its cast to succeed.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import errors.ErrorConfig;
import errors.ErrorState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorRenderer implements kotlin.jvm.functions.Function2 {
  public final ErrorConfig config;
  public final ErrorState state;
  public final ErrorContent content;
  public final boolean enabled;
  public final Function1 onAction;
  public final int $changedFlags;

  public ErrorRenderer(ErrorConfig errorConfig, ErrorState errorState, ErrorContent errorContent, boolean enabled, Function1 function1, int i) {
    this.config = errorConfig;
    this.state = errorState;
    this.content = errorContent;
    this.enabled = enabled;
    this.onAction = function1;
    this.$changedFlags = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj1, Object obj2) {
    Composer composer = (Composer) obj1;
    ((Integer) obj2).intValue();
    // The arguments go in field order (config, state, content, enabled, onAction), then the
    // composer and the updated flag word.
    GenericFragmentBase.render(config, state, content, enabled, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
    return Unit.INSTANCE;
  }
}
