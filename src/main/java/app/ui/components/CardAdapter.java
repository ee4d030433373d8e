/*
 * Restart function for ItemComposables.Card. Compose calls invoke with a Composer, and the
 * captured card arguments are passed back unchanged so the card can redraw on its own. Only the
 * change mask is adjusted on each call.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import ui.model.AlertModel;

public final class CardAdapter implements Function2 {
    public final Modifier modifier;
    public final AlertModel alert;
    public final int titleRes;
    public final int iconRes;
    public final Color colorMath;
    public final Boolean selected;
    public final Shape buttonColors;
    public final TextStyle textStyle;
    /**
     * Change mask from the first composition; it is re-encoded on every replay.
     */
    public final int changed;
    /**
     * Mask of the parameters that took defaults, passed on as is.
     */
    public final int defaults;

    public CardAdapter(Modifier modifier, AlertModel alert, int titleRes, int iconRes, Color colorMath, Boolean selected, Shape buttonColors, TextStyle textStyle, int changed,
            int defaults) {
        this.modifier = modifier;
        this.alert = alert;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorMath = colorMath;
        this.selected = selected;
        this.buttonColors = buttonColors;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Setting bit 0 makes the restarted call recompose rather than skip, and
        // updateChangedFlags normalises the per-argument state bits for a restart.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextStyle textStyleValue = this.textStyle;
        int i2 = this.defaults;
        ItemComposables.Card(this.modifier, this.alert, this.titleRes, this.iconRes, this.colorMath, this.selected, this.buttonColors, textStyleValue, composer, updated, i2);
        return Unit.INSTANCE;
    }
}
