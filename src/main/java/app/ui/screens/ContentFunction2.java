/*
 * Holds a selected Location2, its change callback and a click callback, and on each invoke passes
 * them with the Composer to paymentSheet.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v7.Location2;

public final class ContentFunction2 implements Function2 {
    /**
     * Changed flags from the caller; bit 0 is forced on before updateChangedFlags.
     */
    public final int $$changed;
    public final Location2 $selected;
    public final Function1<? super Location2, Unit> $onChange;
    public final Function0 $onClick;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Int argument is ignored; only the stored flags are forwarded.
        PaymentSheet.paymentSheet(this.$selected, this.$onChange, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    public ContentFunction2(Location2 location2, Function1<? super Location2, Unit> onChange, Function0 onClick, int changed) {
        this.$selected = location2;
        this.$onChange = onChange;
        this.$onClick = onClick;
        this.$$changed = changed;
    }
}
