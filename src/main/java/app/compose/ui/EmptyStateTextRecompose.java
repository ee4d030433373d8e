/*
 * Calls MarkerComposables.EmptyStateText again on the Composer passed in. It carries no state
 * besides the changed mask.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class EmptyStateTextRecompose implements kotlin.jvm.functions.Function2 {
    public final int changed;

    public EmptyStateTextRecompose(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags, so 0 becomes 1.
        MarkerComposables.EmptyStateText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
