/*
 * Parameterless action that passes the PaymentMethod currently held in a MutableState to an update
 * callback.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import paymentmethod.PaymentMethod;

public final class ValueForwarder implements Function0 {
    public final Function1<? super PaymentMethod, Unit> $updateData;
    public final MutableState<PaymentMethod> $selection;

    @Override // Function0
    public final Object invoke() {
        // The value is read when invoked, not at construction, so the latest selection is the one
        // forwarded.
        PaymentMethod value = this.$selection.getValue();
        this.$updateData.invoke(value);
        return Unit.INSTANCE;
    }

    public ValueForwarder(Function1<? super PaymentMethod, Unit> updateData, PaymentMethodsViewModel paymentMethodsViewModel, MutableState<PaymentMethod> selection) {
        this.$updateData = updateData;
        this.$selection = selection;
    }
}
