/*
 * Redraws the payment sheet screen for Compose. invoke unboxes the Integer argument only to reject
 * null, sets bit 0 of the captured flags and runs updateChangedFlags. It then passes all eight
 * captured values and that result to PaymentSheetScreenKt.PaymentSheetScreen in constructor order.
 */
package app.ui.screens2;

import callbacks.PaymentCallbacks;
import callbacks.SheetCallbacks;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import elnovia.ElnoViaViewModel;
import rides.ShapeConfig;
import app.ui.mapping.BackStackEntry;
import androidx.compose.ui.Modifier;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import kotlin.jvm.functions.Function2;
import items.PaymentSheetItems;

public final class PaymentSheetContent implements Function2 {

    public final ElnoViaViewModel state;
    /**
     * items and config share the PaymentSheetItems type, so swapping them still compiles; keep
     * them in PaymentSheetScreen's parameter order.
     */
    public final PaymentSheetItems items;
    /**
     * callbacks and callbacks2 have distinct types, PaymentCallbacks and SheetCallbacks, and are
     * forwarded in that order.
     */
    public final PaymentCallbacks callbacks;
    public final SheetCallbacks callbacks2;
    public final PaymentSheetItems config;
    public final BackStackEntry colors;
    public final ShapeConfig shape;
    public final Modifier modifier;
    public final int flags;

    public PaymentSheetContent(
        final ElnoViaViewModel state,
        final PaymentSheetItems items,
        final PaymentCallbacks callbacks,
        final SheetCallbacks callbacks2,
        final PaymentSheetItems config,
        final BackStackEntry colors,
        final ShapeConfig shape,
        final Modifier modifier,
        final int flags
    ) {
        this.state = state;
        this.items = items;
        this.callbacks = callbacks;
        this.callbacks2 = callbacks2;
        this.config = config;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only flags changes before the call; for example, 8 becomes 9 ahead of
        // updateChangedFlags, while every other field is passed as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PaymentSheetScreenKt.PaymentSheetScreen(
            this.state,
            this.items,
            this.callbacks,
            this.callbacks2,
            this.config,
            this.colors,
            this.shape,
            this.modifier,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
