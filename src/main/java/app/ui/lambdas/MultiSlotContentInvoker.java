package app.ui.lambdas;

import base.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import app.dropdown.LoadingState;
import app.dropdown.RadioContent;
import functions.Callback;
import functions.Function2;

public final class MultiSlotContentInvoker implements Function2 {

    public final RadioContent slotA;
    public final LoadingState slotB;
    public final RadioContent slotC;
    public final ContentState slotD;
    public final Callback callback;
    public final int flags;

    public MultiSlotContentInvoker(
        RadioContent slotA,
        LoadingState slotB,
        RadioContent slotC,
        ContentState slotD,
        Callback callback,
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
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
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
