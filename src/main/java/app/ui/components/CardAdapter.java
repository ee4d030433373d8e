package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import graphics.ColorMath;
import kotlin.Unit;
import material.ButtonColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import text.TextStyleValue;
import ui.model.AlertModel;

public final class CardAdapter implements Function2 {
    public final Modifier modifier;
    public final AlertModel alert;
    public final int titleRes;
    public final int iconRes;
    public final ColorMath colorMath;
    public final Boolean selected;
    public final ButtonColors buttonColors;
    public final TextStyleValue textStyle;
    public final int changed;
    public final int defaults;

    public CardAdapter(Modifier modifier, AlertModel alert, int titleRes, int iconRes, ColorMath colorMath, Boolean selected, ButtonColors buttonColors, TextStyleValue textStyle, int changed,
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
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextStyleValue textStyleValue = this.textStyle;
        int i2 = this.defaults;
        ItemComposables.Card(this.modifier, this.alert, this.titleRes, this.iconRes, this.colorMath, this.selected, this.buttonColors, textStyleValue, composer, updated, i2);
        return Unit.INSTANCE;
    }
}
