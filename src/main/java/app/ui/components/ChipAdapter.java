/*
 * Restart function that redraws ItemComposables.Chip from values captured at construction: cell
 * model, content lambda, colours, elevation, selection state, resource ids, shape and text styles.
 * Compose calls invoke with a Composer, and the stored masks are adjusted before the whole set is
 * handed back to Chip.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.CellModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class ChipAdapter implements Function2 {
    public final Modifier modifier;
    public final CellModel cell;
    /**
     * Composable content forwarded to Chip; it is not invoked here.
     */
    public final Function3 content;
    public final long backgroundColor;
    public final float elevation;
    public final boolean selected;
    public final int textRes;
    public final int iconRes;
    public final Shape buttonColors;
    public final long contentColor;
    public final SimpleCellColors textStyleSpec;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    /**
     * Chip takes thirteen arguments besides the Composer. One int mask holds ten at three bits
     * each, so the states are split across this mask and the next.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipAdapter(Modifier modifier, CellModel cell, Function3 content, long backgroundColor, float elevation, boolean selected, int textRes, int iconRes, Shape buttonColors,
            long contentColor, SimpleCellColors textStyleSpec, TextStyle titleStyle, TextStyle subtitleStyle, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.cell = cell;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.selected = selected;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.buttonColors = buttonColors;
        this.contentColor = contentColor;
        this.textStyleSpec = textStyleSpec;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask gets the force bit; the second is normalised as captured.
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SimpleCellColors textStyleSpec = this.textStyleSpec;
        TextStyle subtitleStyle = this.subtitleStyle;
        // The defaults mask goes through unchanged, so arguments that used defaults at first
        // composition use them again.
        int i2 = this.defaults;
        ItemComposables.Chip(this.modifier, this.cell, this.content, this.backgroundColor, this.elevation, this.selected, this.textRes, this.iconRes, this.buttonColors, this.contentColor, textStyleSpec, this.titleStyle, subtitleStyle, composer, updated, updated1, i2);
        return Unit.INSTANCE;
    }
}
