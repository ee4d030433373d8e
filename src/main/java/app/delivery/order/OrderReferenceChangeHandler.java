/*
 * Feeds the first, string argument of a two-argument callback to
 * DeliveryOrderViewModel.updatePickupText. The second argument is not read.
 */
package app.delivery.order;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OrderReferenceChangeHandler implements Function2 {

    public final DeliveryOrderViewModel viewModel;
    public OrderReferenceChangeHandler(final DeliveryOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        String s = (String)o;
        // A null value throws before updatePickupText runs.
        Intrinsics.checkNotNullParameter(s, "orderReference");
        this.viewModel.updatePickupText(s);
        return Unit.INSTANCE;
    }
}
