/*
 * Holds everything needed to repeat TextFieldLayout.showOutlined, which includes a modifier, a
 * Shape stored as colors, the enabled flag, a colour long, a BorderStroke stored as config, and
 * the composable content lambda. When Compose restarts the scope it invokes the layout again with
 * these values and a fresh composer.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class OutlinedFieldWrapper implements Function2 {
    public final Modifier modifier;
    public final Shape colors;
    public final boolean enabled;
    public final long color;
    public final BorderStroke config;
    /**
     * The content lambda is passed on and never invoked here, so the layout decides when and
     * whether the inner content is composed.
     */
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public OutlinedFieldWrapper(Modifier modifier, Shape colors, boolean enabled, long color, BorderStroke config, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.color = color;
        this.config = config;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of changed forces the re-run, and defaults is passed through untouched.
        // The second invoke argument is ignored.
        TextFieldLayout.showOutlined(this.modifier, this.colors, this.enabled, this.color, this.config, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
