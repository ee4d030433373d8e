/*
 * Redraws a form field item for Compose: invoke rejects a null Integer argument and calls
 * FormFieldComposables.FormFieldItem. It passes the captured kind, label, icon, enabled flag,
 * modifier and colors, and the captured flags with bit 0 set, run through updateChangedFlags.
 */
package app.ui.screens2;

import icons.Icon;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {

    /**
     * Unlike the kind fields of the switch-based callbacks in this package, this value selects no
     * branch; it is passed on as FormFieldItem's first argument.
     */
    public final int kind;
    public final String label;
    public final Icon icon;
    public final boolean enabled;
    public final Modifier modifier;
    public final Alignment colors;
    public final int flags;

    public FormFieldContent(
        final int kind,
        final String label,
        final Icon icon,
        final boolean enabled,
        final Modifier modifier,
        final Alignment colors,
        final int flags
    ) {
        this.kind = kind;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        Alignment colors = this.colors;
        FormFieldComposables.FormFieldItem(this.kind, this.label, this.icon, this.enabled, modifier, colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
