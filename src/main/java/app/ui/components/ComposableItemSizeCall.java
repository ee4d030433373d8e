package app.ui.components;

import app.ui.model.HeaderCellModel;

public final class ComposableItemSizeCall implements ki.o_2 {
    public final HeaderCellModel $model;
    public final long $color;
    public final float $width;
    public final float $height;
    public final int $$changed;
    public final int $$default;

    public ComposableItemSizeCall(HeaderCellModel model, long color, float width, float height, int $changed, int $default) {
        this.$model = model;
        this.$color = color;
        this.$width = width;
        this.$height = height;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        TableCellsKt.HeaderCell(this.$model, this.$color, this.$width, this.$height, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
