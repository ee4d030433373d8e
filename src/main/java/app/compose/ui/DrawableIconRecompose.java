/*
 * Calls MarkerComposables.DrawableIcon again with the captured drawable resource id on the
 * Composer passed in as the first argument. The Integer second argument is unboxed but unused.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DrawableIconRecompose implements kotlin.jvm.functions.Function2 {
    public final int drawableRes;
    public final int changed;

    public DrawableIconRecompose(int drawableRes, int changed) {
        this.drawableRes = drawableRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed mask is set before updateChangedFlags; 2, for example,
        // becomes 3.
        MarkerComposables.DrawableIcon(this.drawableRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
