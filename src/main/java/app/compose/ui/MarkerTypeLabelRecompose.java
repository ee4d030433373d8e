/*
 * Calls MarkerComposables.MarkerTypeLabel again on the Composer passed in, using the captured
 * label, marker type and selected flag. The Integer second argument is unboxed and ignored.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.marker.MarkerType;

import kotlin.Unit;

public final class MarkerTypeLabelRecompose implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final MarkerType markerType;
    public final boolean selected;
    public final int changed;

    public MarkerTypeLabelRecompose(String str, MarkerType markerType, boolean z, int i) {
        this.label = str;
        this.markerType = markerType;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments are passed in the same order as the constructor received them, followed by
        // changed with bit 0 set; 0, for example, becomes 1.
        MarkerComposables.MarkerTypeLabel(this.label, this.markerType, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
