/*
 * Captures the nine inputs of DriverInfoPanel.Render, among them a PaymentMethodItemModel, a
 * SimpleCellColors, a float array and two callbacks. It calls Render with them each time Compose
 * invokes it with a Composer. The float array is stored as the reference it was given, so changes
 * the caller makes to it after construction show up on the next call.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.booking.paymentmethodlist.PaymentMethodItemModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChartLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PaymentMethodItemModel data;
    public final SimpleCellColors formatter;
    public final float[] values;
    public final int index;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onEnd;
    /**
     * Only this value changes on replay. Bit 1 is set, and the result of updateChangedFlags
     * becomes Render's last argument.
     */
    public final int changedFlags;

    public ChartLambda(androidx.compose.ui.Modifier modifier, PaymentMethodItemModel paymentMethodItemModel, SimpleCellColors textStyleSpec, float[] values, int index, boolean enabled, Function0 callback, Function0 callback2, int changedFlags) {
        this.modifier = modifier;
        this.data = paymentMethodItemModel;
        this.formatter = textStyleSpec;
        this.values = values;
        this.index = index;
        this.enabled = enabled;
        this.onStart = callback;
        this.onEnd = callback2;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        androidx.compose.ui.Modifier modifier = this.modifier;
        PaymentMethodItemModel paymentMethodItemModel = this.data;
        SimpleCellColors textStyleSpec = this.formatter;
        float[] values = this.values;
        int index = this.index;
        boolean enabled = this.enabled;
        Function0 callback = this.onStart;
        Function0 callback2 = this.onEnd;
        // Arguments keep the constructor order, with onStart before onEnd and the Composer after
        // both of them.
        DriverInfoPanel.Render(modifier, paymentMethodItemModel, textStyleSpec, values, index, enabled, callback, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
