/*
 * Restart lambda for Compose screens. It stores a view model, a changed mask and a selector id,
 * and on each invocation it redraws one screen with them. Id 0 draws the trip details screen, and
 * every other id draws the tooltip screen.
 */
package app.assigning.driver;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.dialog2.BaseViewModel;
import app.tooltip.TooltipScreenKt;
import app.tooltip.TooltipViewModel;

import kotlin.jvm.functions.Function2;

public final class ComposableActionDispatch implements Function2 {
    public final int id;
    public final BaseViewModel viewModel;
    public final int changed;

    public ComposableActionDispatch(BaseViewModel viewModel, int changed, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = id;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The stored view model must match the chosen branch, or the cast throws
        // ClassCastException before anything is drawn.
        switch (i) {
            case 0:
                TripDetailsScreenKt.TripDetailsScreen((AssigningDriverViewModel) viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                TooltipScreenKt.TooltipScreen((TooltipViewModel) viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
