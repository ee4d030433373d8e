/*
 * Adapts a lifecycle observer to a handler kept in Compose state, forwarding each lifecycle event
 * to whichever Function2 the state holds at that moment.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateObserver implements LifecycleEventObserver {
    public final MutableState<Function2<LifecycleOwner, Lifecycle.Event, Unit>> handlerState;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Reads the state on every event, so replacing the handler in the state takes effect
        // without registering the observer again.
        this.handlerState.getValue().invoke(source, event);
    }

    public StateObserver(MutableState<Function2<LifecycleOwner, Lifecycle.Event, Unit>> handlerState) {
        this.handlerState = handlerState;
    }
}
