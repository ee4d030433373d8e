/*
 * Stores the three callbacks, enabled flag, changed mask and mode of a BookingOptionsDialog call
 * so the dialog can be rerun with identical arguments on recomposition.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

// Re-invokes BookingOptionsDialog with the captured arguments on recomposition.
public final class PaymentLaunchLambda implements Function2 {

    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final boolean enabled;
    /**
     * The changed mask that receives the low bit on replay. The mode below is forwarded untouched
     * as the final argument.
     */
    public final int flags;
    public final int mode;

    public PaymentLaunchLambda(Function0 onSave, Function0 onCancel, Function0 onDismiss, boolean enabled, int flags, int mode) {
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        BookingOptionsDialogKt.BookingOptionsDialog(this.onSave, this.onCancel, this.onDismiss, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }

}
