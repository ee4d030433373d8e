package app.lambdas;

import X.S0_2;

import app.payment.Location2;
import app.ui.model.CellModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeTrackingAction implements ki.o_2 {

    public final String title;
    public final String subtitle;
    public final DriverDetailsInfoModel state;
    public final CellModel viewModel;
    public final List items;
    public final Location2 request;
    public final Function1 onSelect;
    public final ki.a_2 onDismiss;
    public final int flags;
    public final int extraFlags;
    public ComposeTrackingAction(String title, String subtitle, DriverDetailsInfoModel state, CellModel viewModel, List items, Location2 request, Function1 onSelect, ki.a_2 onDismiss, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.viewModel = viewModel;
        this.items = items;
        this.request = request;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        int changed = S0_2.d(flags | 1);
        PaymentComponentsKt.showComponentContent(title, subtitle, state, viewModel, items, request, onSelect, onDismiss, (X.l_2)composer, changed, extraFlags);
        return Uh.F_2.a;
    }
}
