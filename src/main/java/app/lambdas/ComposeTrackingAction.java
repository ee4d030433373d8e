/*
 * A restart callback for the component content composable that holds every argument of the
 * original call. On each invocation it replays those arguments with the current composer, so
 * recomposition reproduces the same titles, state, list, selection callbacks and flags.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import paymentmethod.PaymentMethod;
import app.ui.model.CellModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeTrackingAction implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final String subtitle;
    public final DriverDetailsInfoModel state;
    public final CellModel viewModel;
    public final List items;
    public final PaymentMethod request;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int flags;
    public final int extraFlags;
    public ComposeTrackingAction(String title, String subtitle, DriverDetailsInfoModel state, CellModel viewModel, List items, PaymentMethod request, Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, int flags, int extraFlags) {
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
    public final Object invoke(Object composer, Object integer) {
        // Only flags gets bit 0 set and goes through updateChangedFlags; extraFlags passes through
        // unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // All eight captured values go back in their original order, so the parameter order here
        // must match the composable's signature.
        PaymentComponentsKt.showComponentContent(title, subtitle, state, viewModel, items, request, onSelect, onDismiss, (androidx.compose.runtime.Composer)composer, changed, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
