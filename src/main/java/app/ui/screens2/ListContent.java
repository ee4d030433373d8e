/*
 * Redraws one of two Compose lists, chosen by kind. Kind 0 draws the payment sheet header,
 * treating items as a PaymentSheetState; any other kind draws FormSections.FormList, treating
 * items as an ArrayList. Both branches reject a null Integer argument and pass the captured flags
 * through updateChangedFlags after setting bit 0.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.coupons.FormSections;
import com.stripe.android.paymentsheet.PaymentSheetState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    public final int kind;

    public final int flags;
    /**
     * The runtime type must match kind; a mismatch fails with ClassCastException when invoke runs.
     */
    public final Object items;

    /**
     * Arguments come as items, flags, kind, while the fields are assigned kind first.
     */
    public ListContent(Object items, final int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.items = items;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer number = (Integer) p2;
        switch (kind) {
            case 0:
                number.intValue();
                int changedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaymentSheetScreenKt.PaymentSheetHeader(
                    (PaymentSheetState) items,
                    composer,
                    changedFlags0
                );
                return Unit.INSTANCE;
            default:
                number.getClass();
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FormSections.FormList((ArrayList) items, composer, changedFlags1);
                return Unit.INSTANCE;
        }
    }
}
