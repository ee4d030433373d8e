/*
 * Two Function1 bodies behind one type: kind 0 is a DisposableEffect setup that registers a
 * StateObserver on the current lifecycle and returns an ObserverDisposer for it. Other kinds
 * forward the stored string argument to a view model's string handler, ignoring the received
 * string after its null check.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.booking.prebooking.EditPrebookingViewModel;

public final class EffectFunction implements Function1 {
    public final Object argument;
    public final int kind;
    public final Object target;

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Reads the current LifecycleOwner from state each time the effect starts, so a
                // new owner gets its own observer.
                Lifecycle lifecycle = ((LifecycleOwner) ((MutableState) this.target).getValue()).getLifecycle();
                StateObserver stateObserver = new StateObserver((MutableState) this.argument);
                lifecycle.addObserver(stateObserver);
                // Passes the same lifecycle and observer instance to ObserverDisposer, the result
                // DisposableEffect uses when the effect is disposed.
                return new ObserverDisposer(lifecycle, stateObserver);
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((Function1) ((EditPrebookingViewModel) this.target).stringActionHandler).invoke((String) this.argument);
                return Unit.INSTANCE;
        }
    }

    public EffectFunction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }
}
