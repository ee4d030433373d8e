package app.dropdown;

import androidx.compose.ui.Modifier;
import composable.ComposableLambda;
import core.Unit;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class TextFieldWrapper implements Function2 {
    public final Integer resId;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public TextFieldWrapper(Integer resId, String label, Modifier modifier, boolean enabled, ComposableLambda content, int changed, int defaults) {
        this.resId = resId;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        TextFieldLayout.show(this.resId, this.label, this.modifier, this.enabled, this.content, composer, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
