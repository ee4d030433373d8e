/*
 * Calls MarkerComposables.MarkerContent again with the captured marker on the Composer passed in.
 * The Integer second argument is unboxed and ignored.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.marker.MarkerModel;

import kotlin.Unit;

public final class MarkerContentRecompose implements kotlin.jvm.functions.Function2 {
    public final MarkerModel marker;
    public final int changed;

    public MarkerContentRecompose(MarkerModel markerModel, int i) {
        this.marker = markerModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so 6, for example, becomes 7.
        MarkerComposables.MarkerContent(this.marker, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
