/*
 * Redraws the sheet content for Compose: invoke rejects a null Integer argument and calls
 * PaymentSheetUiKt.SheetContent. It passes the captured Function0 and the captured flags with bit
 * 0 set, run through updateChangedFlags.
 */
package app.ui.screens2;

import kotlin.Unit;
import com.stripe.android.paymentsheet.ui.PaymentSheetUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {

    /**
     * Passed on as is; this class never calls it itself.
     */
    public final Function0 sheetState;
    public final int flags;

    public SheetContent(final Function0 sheetState, final int flags) {
        this.sheetState = sheetState;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PaymentSheetUiKt.SheetContent(this.sheetState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
