/*
 * Repeats TextFieldLayout.show with a stored optional resource id, label, modifier, enabled flag
 * and content lambda whenever Compose restarts the owning scope. The changed and defaults masks
 * from the first call are carried over.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldWrapper implements Function2 {
    /**
     * resId may be null, and the label is passed next to it, so the layout picks between the two.
     */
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
        // Bit 0 of changed forces the call, and defaults goes through unchanged. The second invoke
        // argument is unused.
        TextFieldLayout.show(this.resId, this.label, this.modifier, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
