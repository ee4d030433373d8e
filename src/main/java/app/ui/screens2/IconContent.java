package app.ui.screens2;

import base.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import androidx.compose.ui.Modifier;
import layout.Alignment;
import functions.Function2;
import graphics.IconData;

public final class IconContent implements Function2 {

    public final int kind;
    public final IconData data;
    public final Alignment colors;
    public final Modifier modifier;
    public final int flags;

    public IconContent(
        final int kind,
        final IconData data,
        final Alignment colors,
        final Modifier modifier,
        final int flags
    ) {
        this.kind = kind;
        this.data = data;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        FormFieldComposables.IconItem(
            this.kind,
            this.data,
            this.colors,
            this.modifier,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
