/*
 * Redraws radio loading content for Compose. Each invoke unboxes the Integer argument only to
 * reject null and sets bit 0 of the captured flags before running updateChangedFlags. It then
 * passes the four captured slots, the callback and the result to
 * ContentHelpers.showRadioLoadingContent.
 */
package app.ui.lambdas;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dropdown.LoadingState;
import app.dropdown.RadioContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiSlotContentInvoker implements Function2 {

    /**
     * slotA and slotC share the RadioContent type, so swapping them still compiles; keep them in
     * the order showRadioLoadingContent declares.
     */
    public final RadioContent slotA;
    public final LoadingState slotB;
    public final RadioContent slotC;
    public final ContentState slotD;
    public final Function0 callback;
    public final int flags;

    public MultiSlotContentInvoker(
        RadioContent slotA,
        LoadingState slotB,
        RadioContent slotC,
        ContentState slotD,
        Function0 callback,
        int flags
    ) {
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.callback = callback;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A stored flags of 2 reaches updateChangedFlags as 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentHelpers.showRadioLoadingContent(
            this.slotA,
            this.slotB,
            this.slotC,
            this.slotD,
            this.callback,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
