/*
 * Calls MarkerComposables.MarkerTypeContent again with the captured marker type on the Composer
 * passed in. The Integer second argument is unboxed and ignored.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.marker.MarkerType;

import kotlin.Unit;

public final class MarkerTypeContentRecompose implements kotlin.jvm.functions.Function2 {
    public final MarkerType markerType;
    public final int changed;

    public MarkerTypeContentRecompose(MarkerType markerType, int i) {
        this.markerType = markerType;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so 4, for example, becomes 5.
        MarkerComposables.MarkerTypeContent(this.markerType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
