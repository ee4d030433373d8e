/*
 * Redraws a single slot for Compose: invoke rejects a null Integer argument, sets bit 0 of the
 * captured flags and runs updateChangedFlags on them. It then passes the slot, its ContentState
 * argument, the Disposable content and that result to ContentHelpers.showSlot.
 */
package app.ui.lambdas;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dropdown.RadioContent;
import kotlin.jvm.functions.Function2;
import render.Disposable;

public final class SlotContentInvoker implements Function2 {

    public final RadioContent slot;
    public final ContentState slotArg;
    public final Disposable content;
    public final int flags;

    public SlotContentInvoker(RadioContent slot, ContentState slotArg, Disposable content, int flags) {
        this.slot = slot;
        this.slotArg = slotArg;
        this.content = content;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // A stored flags of 0 reaches updateChangedFlags as 1, so bit 0 is always set on the
        // forwarded mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentHelpers.showSlot(this.slot, this.slotArg, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
