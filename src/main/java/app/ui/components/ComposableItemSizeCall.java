/*
 * Replays HeaderCell with a captured header model, a colour held as a long, width and height
 * floats and both masks; no Modifier is captured, and the model is the first argument.
 */
package app.ui.components;

import app.ui.model.HeaderCellModel;

public final class ComposableItemSizeCall implements kotlin.jvm.functions.Function2 {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the change mask before updateChangedFlags, while the default mask
        // travels unchanged as the last argument.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TableCellsKt.HeaderCell(this.$model, this.$color, this.$width, this.$height, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
