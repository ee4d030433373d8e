/*
 * Replays TableCell from captured values whenever it is invoked with a Composer. These are a
 * modifier, three three-argument lambdas for the content, start and end slots, a float, a Dp, two
 * no-argument callbacks, a flag and both masks.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableThreeSlotCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function3 $content;
    public final kotlin.jvm.functions.Function3 $startWidget;
    public final kotlin.jvm.functions.Function3 $endWidget;
    public final float $elevation;
    public final androidx.compose.ui.unit.Dp $shape;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onMenuAction;
    public final boolean $colors;
    public final int $$changed;
    public final int $$default;

    /**
     * The three Function3 parameters map in order to $content, $startWidget and $endWidget, and
     * the two Function0 parameters to $onClick then $onMenuAction; each group shares one type, so
     * a swapped argument still compiles but reaches the wrong slot.
     */
    public ComposableThreeSlotCall(Modifier modifier, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 function32, kotlin.jvm.functions.Function3 function33, float elevation, androidx.compose.ui.unit.Dp shape, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 callback2, boolean colors, int $changed, int $default) {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The change mask gets bit 0 set before updateChangedFlags; the default mask is forwarded.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TableCellsKt.TableCell(this.$modifier, this.$content, this.$startWidget, this.$endWidget, this.$elevation, this.$shape, this.$onClick, this.$onMenuAction, this.$colors, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
