/*
 * Restart function for the BadgeView composable on the ModelItemViews singleton. It replays the
 * captured modifier, long colour value and badge model with an adjusted change mask.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import ui.model.BadgeModel;

public final class ContentAdapter implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final BadgeModel badge;
    public final int changed;

    public ContentAdapter(Modifier modifier, long color, BadgeModel badge, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.badge = badge;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces recomposition; the second invoke argument is unused.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.color;
        ModelItemViews.INSTANCE.BadgeView(this.modifier, j, this.badge, composer, updated);
        return Unit.INSTANCE;
    }
}
