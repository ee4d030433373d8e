/*
 * Redraws a checkbox row for Compose by calling PaymentSheetUiKt.CheckboxRow. It passes the
 * captured text, checked and enabled values, and the captured flags with bit 0 set, run through
 * updateChangedFlags.
 */
package app.ui.screens2;

import kotlin.Unit;
import com.stripe.android.paymentsheet.ui.PaymentSheetUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagsContent implements Function2 {

    public final String text;
    public final boolean checked;
    public final boolean enabled;
    public final int flags;

    /**
     * The constructor takes flags second, before the two booleans, while CheckboxRow receives
     * text, checked, enabled and then the flags.
     */
    public BooleanFlagsContent(String text, int flags, boolean checked, boolean enabled) {
        this.text = text;
        this.checked = checked;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean checkedFlag = this.checked;
        PaymentSheetUiKt.CheckboxRow(this.text, checkedFlag, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
