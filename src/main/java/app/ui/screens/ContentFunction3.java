/*
 * Captures the arguments of a sheetContent call, namely the sheet owner, payment-method list,
 * current selection, update callback and two actions, so that invoke can call sheetContent again
 * with a Composer supplied later. The forwarded flags are the stored changed value with bit 0 set,
 * passed through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentmethod.PaymentMethod;

public final class ContentFunction3 implements Function2 {
    public final int $$changed;
    /**
     * Raw List; its element type is not checked here and it is passed on unchanged.
     */
    public final List $paymentMethods;
    public final PaymentMethod $selected;
    public final Function1<? super PaymentMethod, Unit> $update;
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    public final SheetOwner $owner;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PaymentSheet.sheetContent(this.$owner, this.$paymentMethods, this.$selected, this.$update, this.$primaryAction, this.$secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The parameter named location2 is the selected PaymentMethod and is stored in $selected.
     */
    public ContentFunction3(SheetOwner sheetOwner, List list, PaymentMethod location2, Function1<? super PaymentMethod, Unit> update, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.$owner = sheetOwner;
        this.$paymentMethods = list;
        this.$selected = location2;
        this.$update = update;
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$$changed = changed;
    }
}
