/*
 * Redraws either a string field or a payment form for Compose, with kind fixed by the constructor
 * used. The String constructor gives kind 0, which calls StringFieldComposables.StringField; the
 * PaymentFormState constructor gives kind 1, which calls PaymentFormKt.PaymentForm. Both branches
 * unbox the Integer argument only to reject null, and pass the captured flags through
 * updateChangedFlags after setting bit 0.
 */
package app.ui.screens2;

import base.Function;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.payment.ui2.PaymentFormKt;
import app.payment.ui2.PaymentFormState;

public final class StringOrFieldContent implements Function2 {

    public final int kind;

    public final Object value;
    /**
     * Declared as the common Function type because it holds a Function0 for kind 0 and a Function1
     * for kind 1; invoke casts it back in each branch.
     */
    public final Function callback;
    public final Function0 slot;
    public final int flags;

    public StringOrFieldContent(PaymentFormState value, Function1 callback, Function0 slot, int flags) {
        this.kind = 1;
        this.value = value;
        this.callback = callback;
        this.slot = slot;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                int changedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StringFieldComposables.StringField(
                    (String) value,
                    slot,
                    (Function0) callback,
                    composer,
                    changedFlags0
                );
                return Unit.INSTANCE;
            default:
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaymentFormKt.PaymentForm(
                    (PaymentFormState) value,
                    (Function1) callback,
                    slot,
                    composer,
                    changedFlags1
                );
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes slot before callback, the reverse of the other constructor, and StringField receives
     * them in this same order.
     */
    public StringOrFieldContent(String value, Function0 slot, Function0 callback, int flags) {
        this.kind = 0;
        this.value = value;
        this.slot = slot;
        this.callback = callback;
        this.flags = flags;
    }
}
