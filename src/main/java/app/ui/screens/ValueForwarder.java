package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v7.Location2;

public final class ValueForwarder implements Function0 {
    public final Function1<? super Location2, Unit> $updateData;
    public final MutableState<Location2> $selection;

    @Override // Function0
    public final Object invoke() {
        Location2 value = this.$selection.getValue();
        this.$updateData.invoke(value);
        return Unit.INSTANCE;
    }

    public ValueForwarder(Function1<? super Location2, Unit> updateData, PaymentMethodsViewModel paymentMethodsViewModel, MutableState<Location2> selection) {
        this.$updateData = updateData;
        this.$selection = selection;
    }
}
