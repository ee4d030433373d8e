/*
 * Focus callback that starts a ReadyCoroutine with the stored BringIntoViewRequester in the stored
 * scope. It does so only when the new focus state is focused and the enabled flag is true. Each
 * qualifying focus event launches a new coroutine, and all other events do nothing.
 */
package app.payment.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

public final class StateCollector implements Function1 {
  public final boolean enabled;
  public final CoroutineScope scope;
  public final BringIntoViewRequester onReady;

  public StateCollector(boolean enabled, CoroutineScope coroutineScope, BringIntoViewRequester scopeHolder) {
    this.enabled = enabled;
    this.scope = coroutineScope;
    this.onReady = scopeHolder;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    FocusState state = (FocusState) obj;
    Intrinsics.checkNotNullParameter(state, "state");
    // A disabled collector ignores focus entirely. Losing focus never cancels a coroutine that is
    // already running.
    if (state.isFocused() && this.enabled) {
      FragmentComponentBound.ReadyCoroutine readyCoroutine =
          new FragmentComponentBound.ReadyCoroutine(this.onReady, null);
      // The launch uses an empty context and default start, so the coroutine inherits the scope's
      // dispatcher and is scheduled at once.
      BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, readyCoroutine);
    }
    return Unit.INSTANCE;
  }
}
