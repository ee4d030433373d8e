package app.payment.ui;

import kotlin.jvm.functions.Function1;

import checks.Intrinsics;

import coroutines.Coroutines;

import scopes.CoroutineScope;

import holders.ScopeHolder;

import focus.FocusState;

import core.Unit;

public final class StateCollector implements Function1 {
  public final boolean enabled;
  public final CoroutineScope scope;
  public final ScopeHolder onReady;

  public StateCollector(boolean enabled, CoroutineScope coroutineScope, ScopeHolder scopeHolder) {
    this.enabled = enabled;
    this.scope = coroutineScope;
    this.onReady = scopeHolder;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    FocusState state = (FocusState) obj;
    Intrinsics.checkNotNullParameter(state, "state");
    if (state.isFocused() && this.enabled) {
      FragmentComponentBound.ReadyCoroutine readyCoroutine =
          new FragmentComponentBound.ReadyCoroutine(this.onReady, null);
      Coroutines.launch(this.scope, null, null, readyCoroutine, 3);
    }
    return Unit.INSTANCE;
  }
}
