/*
 * Restart lambda for two button composables with many arguments, sharing one set of fields that
 * play different roles. The first constructor sets kind 0 and fills the fields for
 * ConfirmationOptions. The second sets kind 1 and fills them for the Stripe primary-button call.
 * invoke casts each field back to the type its constructor stored, recomputes the changed flags
 * and calls the composable with the Composer it receives.
 */
package app.prebooking;

import kotlin.Unit;

import bookingmodels.BookingDetailsModel;

import ui.model.PrimaryButtonModel;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import payments.PaymentConfig;

import paymentstate.ProcessingState;

import paymentstyles.ButtonStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwitchableComposableUi implements Function2 {

    /**
     * Set only by the constructors: 0 for the confirmation-options constructor and 1 for the
     * primary-button one. invoke treats every value other than 0 as the primary-button branch.
     */
    public final int kind;
    /**
     * Holds a String for kind 0 and a PrimaryButton.a_2.b_2 for kind 1.
     */
    public final Object label;
    public final boolean enabled;
    /**
     * Holds a BookingDetailsModel for kind 0 and a PaymentConfig for kind 1.
     */
    public final Object icon;
    /**
     * Holds a PrimaryButtonModel for kind 0 and a ProcessingState.Mode for kind 1.
     */
    public final Object leading;
    public final boolean flag;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a PrimaryButtonModel for kind 0 and a ButtonStyle for kind 1.
     */
    public final Object trailing;
    public final int flags;

    public SwitchableComposableUi(androidx.compose.ui.Modifier modifier, boolean enabled, boolean flag, String label, BookingDetailsModel icon, PrimaryButtonModel leading, PrimaryButtonModel trailing, Function0 onClick, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.label = label;
        this.icon = icon;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The parameters follow the order used by the default branch's call, so each field maps
     * directly onto one argument of that call.
     */
    public SwitchableComposableUi(PrimaryButton.a_2.b_2 label, boolean enabled, PaymentConfig icon, ProcessingState.Mode leading, boolean flag, Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonStyle trailing, int flags) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.leading = leading;
        this.flag = flag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing with 1 makes the restart recompose. For example, flags 0 become 1 before
                // updateChangedFlags adjusts them.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.label;
                BookingDetailsModel bookingDetailsModel = (BookingDetailsModel) this.icon;
                PrimaryButtonModel primaryButtonModel = (PrimaryButtonModel) this.leading;
                PrimaryButtonModel primaryButtonModel2 = (PrimaryButtonModel) this.trailing;
                Function0 callback = this.onClick;
                // The two boolean fields go in enabled-then-flag order, matching the first
                // constructor's parameters.
                PrebookingConfirmationScreen.ConfirmationOptions(this.modifier, this.enabled, this.flag, str, bookingDetailsModel, primaryButtonModel, primaryButtonModel2, callback, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 callback2 = this.onClick;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                ButtonStyle buttonStyle = (ButtonStyle) this.trailing;
                com.stripe.android.paymentsheet.ui.a_2.a((PrimaryButton.a_2.b_2) this.label, this.enabled, (PaymentConfig) this.icon, (ProcessingState.Mode) this.leading, this.flag, callback2, modifier2, buttonStyle, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
