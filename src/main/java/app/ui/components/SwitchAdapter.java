/*
 * Restart function for BottomSheet on the BottomSheetComposables singleton. It replays the
 * captured modifier, three flags, toolbar model, colour, start, top and end padding, and
 * composable content with a fresh Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import ui.model.ToolbarModel;

public final class SwitchAdapter implements Function2 {
    public final Modifier modifier;
    /**
     * The three flags are forwarded in declaration order; BottomSheet decides what they mean.
     */
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final ToolbarModel toolbar;
    public final Color colorMath;
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public SwitchAdapter(Modifier modifier, boolean first, boolean second, boolean third, ToolbarModel toolbar, Color colorMath, float startPadding, float topPadding,
            float endPadding, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.toolbar = toolbar;
        this.colorMath = colorMath;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda composable = this.content;
        int i2 = this.defaults;
        // The second change mask is always 0, so no argument beyond the first mask's range carries
        // change state. The first mask gets bit 0 set to force recomposition.
        BottomSheetComposables.INSTANCE.BottomSheet(this.modifier, this.first, this.second, this.third, this.toolbar, this.colorMath, this.startPadding, this.topPadding, this.endPadding, (Function2) composable, composer, updated, 0, i2);
        return Unit.INSTANCE;
    }
}
