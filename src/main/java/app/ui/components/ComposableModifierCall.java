/*
 * Holds the inputs of one ActionableText call (an actionable text model, a text colour as a long,
 * a TextStyle and an enabled flag) and calls ActionableText again with them whenever it is invoked
 * with a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.ui.model.ActionableTextModel;

public final class ComposableModifierCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final ActionableTextModel $callback;
    public final long $textColor;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters map one to one onto fields; the model parameter lands in the field named
     * $callback.
     */
    public ComposableModifierCall(Modifier modifier, ActionableTextModel actionableTextModel, long textColor, androidx.compose.ui.text.TextStyle textStyleValue, boolean enabled, int changed, int defaults) {
        this.$modifier = modifier;
        this.$callback = actionableTextModel;
        this.$textColor = textColor;
        this.$textStyle = textStyleValue;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured change mask before updateChangedFlags; the default mask is
        // passed through.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ButtonComposables.ActionableText(this.$modifier, this.$callback, this.$textColor, this.$textStyle, this.$enabled, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
