/*
 * Restart function for ItemComposables.ProgressChip, the chip variant driven by a ProgressState.
 * It stores the elevation, cell, content, progress state, selection, resource ids, shape and text
 * styles, and replays them with a fresh Composer when Compose restarts the scope.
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
import ui.model.ProgressState;

public final class ChipAdapter2 implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final CellModel cell;
    public final Function3 content;
    public final ProgressState progressState;
    public final boolean selected;
    public final int textRes;
    public final int iconRes;
    public final Shape buttonColors;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    /**
     * Eleven arguments exceed the ten that one mask holds, so a second mask carries the overflow.
     */
    public final int changed;
    public final int changed1;

    public ChipAdapter2(Modifier modifier, float elevation, CellModel cell, Function3 content, ProgressState progressState, boolean selected, int textRes, int iconRes, Shape buttonColors,
            TextStyle titleStyle, TextStyle subtitleStyle, int changed, int changed1) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.cell = cell;
        this.content = content;
        this.progressState = progressState;
        this.selected = selected;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.buttonColors = buttonColors;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is normalised without the force bit, which belongs only to the first.
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ProgressState progressState = this.progressState;
        TextStyle titleStyle = this.titleStyle;
        TextStyle subtitleStyle = this.subtitleStyle;
        // No defaults mask is passed, so every captured value is used as given.
        ItemComposables.ProgressChip(this.modifier, this.elevation, this.cell, this.content, progressState, this.selected, this.textRes, this.iconRes, this.buttonColors, titleStyle, subtitleStyle, composer, updated, updated1);
        return Unit.INSTANCE;
    }
}
