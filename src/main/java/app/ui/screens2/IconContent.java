/*
 * Redraws an icon item for Compose: invoke unboxes the Integer argument only to reject null and
 * calls FormFieldComposables.IconItem. It passes the captured kind, icon data, colors and
 * modifier, and the captured flags with bit 0 set, run through updateChangedFlags.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import graphics.IconData;

public final class IconContent implements Function2 {

    /**
     * kind is forwarded unchanged as IconItem's first argument and picks no branch in this class.
     */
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
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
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
