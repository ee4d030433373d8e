/*
 * Re-runs one of three composables with a stored argument, in the (Composer, Integer) shape
 * Compose uses for restart lambdas. Each branch casts the Composer from the first argument,
 * recomputes the changed flags from the stored mask and calls a list item row, a callback sheet or
 * a cluster count composable with the stored target.
 */
package app.screens.cardactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ui.MarkerComposables;
import app.sheet.bridge.SheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.marker.ClusterModel;

import ui.model.ListItemActionModel;

public final class ComposeFunction2 implements Function2 {

    public final int kind;

    public final Object target;

    /**
     * Changed-bit mask from the original call. OR-ing in 1 sets its lowest bit before
     * updateChangedFlags, which makes the composable run rather than skip.
     */
    public final int changed;

    public ComposeFunction2(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders a list item action row, kind 1 the callback sheet, and any other value
        // the cluster count, so the target's type must match the kind.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreens.showRow((ListItemActionModel) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SheetCallbacks.showCallback((Function0) this.target, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MarkerComposables.ClusterCount((ClusterModel) this.target, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
