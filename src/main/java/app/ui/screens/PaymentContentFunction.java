/*
 * Stores the receiver Modifier and the arguments of a paymentMethodList call so that invoke can
 * repeat the call with the Composer given at that time, forwarding the changed flags with bit 0
 * set through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentmethod.PaymentMethod;

public final class PaymentContentFunction implements Function2 {
    public final int $$changed;
    /**
     * Holds the selected PaymentMethod passed to the list.
     */
    public final PaymentMethod $currentLocation;
    public final List $paymentMethods;
    /**
     * Modifier the list is applied to; passed as the first argument.
     */
    public final Modifier $this_paymentMethodList;
    public final Function1<? super PaymentMethod, Unit> $updateData;
    public final Function0 $onAction;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PaymentSheet.paymentMethodList(this.$this_paymentMethodList, this.$paymentMethods, this.$currentLocation, this.$updateData, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The PaymentMethod parameter named location2 is stored as $currentLocation.
     */
    public PaymentContentFunction(Modifier modifier, List list, PaymentMethod location2, Function1<? super PaymentMethod, Unit> updateData, Function0 onAction, int changed) {
        this.$this_paymentMethodList = modifier;
        this.$paymentMethods = list;
        this.$currentLocation = location2;
        this.$updateData = updateData;
        this.$onAction = onAction;
        this.$$changed = changed;
    }
}
