package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableThreeSlotCall implements ki.o_2 {
    public final Modifier $modifier;
    public final ki.p_2 $content;
    public final ki.p_2 $startWidget;
    public final ki.p_2 $endWidget;
    public final float $elevation;
    public final e1.e_2 $shape;
    public final ki.a_2 $onClick;
    public final ki.a_2 $onMenuAction;
    public final boolean $colors;
    public final int $$changed;
    public final int $$default;

    public ComposableThreeSlotCall(Modifier modifier, ki.p_2 function3, ki.p_2 function32, ki.p_2 function33, float elevation, e1.e_2 shape, ki.a_2 callback, ki.a_2 callback2, boolean colors, int $changed, int $default) {
        this.$modifier = modifier;
        this.$content = function3;
        this.$startWidget = function32;
        this.$endWidget = function33;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$onClick = callback;
        this.$onMenuAction = callback2;
        this.$colors = colors;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        TableCellsKt.TableCell(this.$modifier, this.$content, this.$startWidget, this.$endWidget, this.$elevation, this.$shape, this.$onClick, this.$onMenuAction, this.$colors, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
