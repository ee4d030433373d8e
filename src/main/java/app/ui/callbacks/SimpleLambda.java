/*
 * Compose restart callback for two composables picked by switchId: 0 replays
 * InputFieldComposables.InputCounter with an Integer payload, and any other value replays ce.d_2.a
 * with a ce.e_2 payload.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleLambda implements Function2 {
    public final int $$changedFlags;
    public final int switchId;
    public final Object payload;

    public SimpleLambda(Object payload, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // The payload stays a boxed Integer, so a null payload reaches InputCounter
                // instead of failing here; both branches set the saved mask's lowest bit before
                // updateChangedFlags.
                InputFieldComposables.InputCounter((Integer) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                ce.d_2.a((ce.e_2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
