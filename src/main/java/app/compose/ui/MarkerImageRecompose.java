/*
 * Calls MarkerComposables.MarkerImage again with the captured image model on the Composer passed
 * in. The Integer second argument is unboxed and ignored.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.marker.MarkerImageModel;

import kotlin.Unit;

public final class MarkerImageRecompose implements kotlin.jvm.functions.Function2 {
    public final MarkerImageModel image;
    public final int changed;

    public MarkerImageRecompose(MarkerImageModel markerImageModel, int i) {
        this.image = markerImageModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so 2, for example, becomes 3.
        MarkerComposables.MarkerImage(this.image, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
