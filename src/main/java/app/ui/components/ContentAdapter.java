package app.ui.components;

import androidx.compose.ui.Modifier;
import functions.Function2;
import lang.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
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
        int updated = ChangedFlags.updateChangedFlags(this.changed | 1);
        long j = this.color;
        BadgeViews.Badge(this.modifier, j, this.badge, composer, updated);
        return Unit.INSTANCE;
    }
}
