/*
 * Restart function for ModelItemView on the ModelItemViews singleton, which takes an outer
 * modifier, a content modifier, a colour, a badge and composable content. Compose invokes it with
 * a Composer, and the captured values go back unchanged.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import ui.model.BadgeModel;

public final class ExtendedContentAdapter implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final long color;
    public final BadgeModel badge;
    /**
     * Stored as a ComposableLambda and cast to Function2 at the call, the type that ModelItemView
     * accepts.
     */
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ExtendedContentAdapter(Modifier modifier, Modifier contentModifier, long color, BadgeModel badge, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.color = color;
        this.badge = badge;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces recomposition; the defaults mask goes through as captured.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda composable = this.content;
        int i2 = this.defaults;
        ModelItemViews.INSTANCE.ModelItemView(this.modifier, this.contentModifier, this.color, this.badge, (Function2) composable, composer, updated, i2);
        return Unit.INSTANCE;
    }
}
