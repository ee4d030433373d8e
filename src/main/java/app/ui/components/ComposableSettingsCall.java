package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.CellModel;

public final class ComposableSettingsCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final CellModel $data;
    public final SimpleCellColors $colors;
    public final F.d_2.m_2 $interactionSource;
    public final k0.b_2.b_3 $color;
    public final d1.h_2 $value;
    public final boolean $textStyle;
    public final boolean $on;
    public final int $$changed;
    public final int $verticalArrangement;
    public final androidx.compose.ui.text.TextStyle $indicator;
    public final androidx.compose.ui.text.TextStyle $switch;
    public final d1.i_2 $width;
    public final String $thumbPainter;
    public final int $$changed1;
    public final int $value$iv;
    public final int $$default;

    public ComposableSettingsCall(Modifier modifier, CellModel data, SimpleCellColors colors, F.d_2.m_2 interactionSource, k0.b_2.b_3 color, d1.h_2 value, boolean on, boolean textStyle, int verticalArrangement, int $changed, androidx.compose.ui.text.TextStyle indicator, androidx.compose.ui.text.TextStyle switchStyle, d1.i_2 width, String thumbPainter, int $changed1, int value$iv, int $default) {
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
        int $changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value$iv);
        TableCellsKt.CellTitleSubtitle(this.$modifier, this.$data, this.$colors, this.$interactionSource, this.$color, this.$value, this.$on, this.$textStyle, this.$verticalArrangement, this.$$changed, this.$indicator, this.$switch, this.$width, this.$thumbPainter, composer, $changed1, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
