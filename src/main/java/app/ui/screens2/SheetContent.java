package app.ui.screens2;

import base.Unit;
import com.stripe.android.paymentsheet.ui.PaymentSheetUiKt;
import runtime.ChangedFlags;
import runtime.Composer;
import functions.Callback;
import functions.Function2;

public final class SheetContent implements Function2 {

    public final Callback sheetState;
    public final int flags;

    public SheetContent(final Callback sheetState, final int flags) {
        this.sheetState = sheetState;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        PaymentSheetUiKt.SheetContent(this.sheetState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
