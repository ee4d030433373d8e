/*
 * Replays a CellIcon call from captured values: the modifier, the icon model and its size, which
 * is held as a raw long and passed on unchanged.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.IconModel;

public final class ComposableItemCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final IconModel $model;
    public final long $iconSize;
    public final int $$changed;

    public ComposableItemCall(Modifier modifier, IconModel model, long iconSize, int $changed) {
        this.$modifier = modifier;
        this.$model = model;
        this.$iconSize = iconSize;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The change mask is the captured one with bit 0 set, run through updateChangedFlags; the
        // integer argument of invoke is ignored.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IconModel iconModel = this.$model;
        long j = this.$iconSize;
        TableCellsKt.CellIcon(this.$modifier, iconModel, j, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
