/*
 * Calls MarkerComposables.MarkerBadge again on the Composer passed in, using the captured icon,
 * modifier and selected flag. The Integer second argument is unboxed but unused.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import badge.ButtonModel;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class MarkerBadgeRecompose implements kotlin.jvm.functions.Function2 {
    public final ButtonModel icon;
    public final Modifier modifier;
    public final boolean selected;
    public final int changed;

    public MarkerBadgeRecompose(ButtonModel icon, Modifier modifier, boolean z, int i) {
        this.icon = icon;
        this.modifier = modifier;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The trailing 0 is a literal passed after the flags and is not stored in this object. The
        // changed mask has bit 0 set first, so 8, for example, becomes 9.
        MarkerComposables.MarkerBadge(this.icon, this.modifier, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
