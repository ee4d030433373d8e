/*
 * Restart function for Renderer.Renderer. It replays the captured enabled flag, change callback
 * and composable content with a new Composer.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import render.Renderer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RendererAdapter implements Function2 {
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Passed straight through as a ComposableLambda, without the Function2 cast the other content
     * adapters use.
     */
    public final ComposableLambda content;
    public final int changed;

    public RendererAdapter(boolean enabled, Function1 onChange, ComposableLambda content, int changed) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces recomposition. There is no defaults mask, so all three values are always
        // supplied.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda composable = this.content;
        Renderer.Renderer(this.enabled, this.onChange, composable, composer, updated);
        return Unit.INSTANCE;
    }
}
