/*
 * Replays a CellTitleSubtitle call from seventeen captured values when invoked with a Composer. It
 * carries two change masks plus a default mask, and also a plain int field, $$changed, that is
 * passed as an ordinary argument rather than as a mask.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.CellModel;

public final class ComposableSettingsCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final CellModel $data;
    public final Colors $colors;
    public final androidx.compose.foundation.layout.Arrangement.Vertical $interactionSource;
    public final androidx.compose.ui.Alignment.Horizontal $color;
    public final androidx.compose.ui.text.style.TextAlign $value;
    public final boolean $textStyle;
    public final boolean $on;
    public final int $$changed;
    public final int $verticalArrangement;
    public final androidx.compose.ui.text.TextStyle $indicator;
    public final androidx.compose.ui.text.TextStyle $switch;
    public final androidx.compose.ui.text.style.TextDecoration $width;
    public final String $thumbPainter;
    public final int $$changed1;
    public final int $value$iv;
    public final int $$default;

    /**
     * The booleans arrive as on, then textStyle, and are forwarded in that same order, so
     * constructor callers must keep it; field types, not names, tell what each value is, for
     * example $color holds an Alignment.Horizontal.
     */
    public ComposableSettingsCall(Modifier modifier, CellModel data, Colors colors, androidx.compose.foundation.layout.Arrangement.Vertical interactionSource, androidx.compose.ui.Alignment.Horizontal color, androidx.compose.ui.text.style.TextAlign value, boolean on, boolean textStyle, int verticalArrangement, int $changed, androidx.compose.ui.text.TextStyle indicator, androidx.compose.ui.text.TextStyle switchStyle, androidx.compose.ui.text.style.TextDecoration width, String thumbPainter, int $changed1, int value$iv, int $default) {
        this.$modifier = modifier;
        this.$data = data;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$color = color;
        this.$value = value;
        this.$on = on;
        this.$textStyle = textStyle;
        this.$verticalArrangement = verticalArrangement;
        this.$$changed = $changed;
        this.$indicator = indicator;
        this.$switch = switchStyle;
        this.$width = width;
        this.$thumbPainter = thumbPainter;
        this.$$changed1 = $changed1;
        this.$value$iv = value$iv;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first change mask, held in $$changed1, gets bit 0 set before
        // updateChangedFlags.
        int $changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        // The second mask, from $value$iv, goes through updateChangedFlags without the extra bit,
        // and $$default is forwarded unchanged after both masks.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value$iv);
        // The argument order is fixed by CellTitleSubtitle: $$changed sits between
        // $verticalArrangement and $indicator, and the Composer comes before the three masks.
        TableCellsKt.CellTitleSubtitle(this.$modifier, this.$data, this.$colors, this.$interactionSource, this.$color, this.$value, this.$on, this.$textStyle, this.$verticalArrangement, this.$$changed, this.$indicator, this.$switch, this.$width, this.$thumbPainter, composer, $changed1, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
