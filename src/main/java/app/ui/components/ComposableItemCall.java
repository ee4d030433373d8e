package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.IconModel;

public final class ComposableItemCall implements ki.o_2 {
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
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        IconModel iconModel = this.$model;
        long j = this.$iconSize;
        TableCellsKt.CellIcon(this.$modifier, iconModel, j, composer, $changed);
        return Uh.F_2.a;
    }
}
