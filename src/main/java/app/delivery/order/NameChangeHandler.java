/*
 * Passes the string argument of a two-argument callback to DeliveryOrderViewModel.updateNote,
 * ignores the second argument and returns Unit.
 */
package app.delivery.order;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NameChangeHandler implements Function2 {
    public final DeliveryOrderViewModel viewModel;
    public NameChangeHandler(final DeliveryOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        String s = (String)o;
        // A null name throws here, before the view model is called.
        Intrinsics.checkNotNullParameter(s, "name");
        this.viewModel.updateNote(s);
        return Unit.INSTANCE;
    }
}
