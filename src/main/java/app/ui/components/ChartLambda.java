package app.ui.components;

import runtime.ChangedFlags;
import runtime.Composer;
import app.booking.paymentmethodlist.PaymentMethodItemModel;
import functions.Callback;
import functions.Function2;
import core.Unit;

public final class ChartLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final PaymentMethodItemModel data;
    public final TextStyleSpec formatter;
    public final float[] values;
    public final int index;
    public final boolean enabled;
    public final Callback onStart;
    public final Callback onEnd;
    public final int changedFlags;

    public ChartLambda(androidx.compose.ui.d_2 modifier, PaymentMethodItemModel paymentMethodItemModel, TextStyleSpec textStyleSpec, float[] values, int index, boolean enabled, Callback callback, Callback callback2, int changedFlags) {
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
        androidx.compose.ui.d_2 modifier = this.modifier;
        PaymentMethodItemModel paymentMethodItemModel = this.data;
        TextStyleSpec textStyleSpec = this.formatter;
        float[] values = this.values;
        int index = this.index;
        boolean enabled = this.enabled;
        Callback callback = this.onStart;
        Callback callback2 = this.onEnd;
        DriverInfoPanel.Render(modifier, paymentMethodItemModel, textStyleSpec, values, index, enabled, callback, callback2, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
