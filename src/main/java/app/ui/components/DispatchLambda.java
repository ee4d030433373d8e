/*
 * Replays one of two composables with a new Composer, depending on mode. Mode 0 calls
 * ItemViewsKt.ItemCard with a Modifier and an ItemModel; any other value calls
 * PaymentSheetKt.PaymentSheet with a PaymentSheetModel and a Function0. The untyped fields
 * modifier and action carry those two arguments.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.payment.ui2.PaymentSheetKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import paymentsheet.PaymentSheetModel;
import ui.model.ItemModel;
import kotlin.Unit;

public final class DispatchLambda implements Function2 {
    public final int mode;
    public final int changedFlags;
    public final Object modifier;
    public final Object action;

    /**
     * Parameter order is modifier, changedFlags, mode, action, which differs from the field order.
     * The value types must fit mode, because invoke casts them and throws ClassCastException on a
     * mismatch.
     */
    public DispatchLambda(Object modifier, int changedFlags, int mode, Object action) {
        this.mode = mode;
        this.modifier = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.mode) {
            case 0:
                num.getClass();
                ItemViewsKt.ItemCard((androidx.compose.ui.Modifier) this.modifier, (ItemModel) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                PaymentSheetKt.PaymentSheet((PaymentSheetModel) this.modifier, (Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
