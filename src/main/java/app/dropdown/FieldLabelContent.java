/*
 * Re-runs FieldLabelLayout.show with a stored modifier and label whenever Compose restarts the
 * scope. The caller's changed and defaults masks are carried over.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FieldLabelContent implements Function2 {
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final String label;

    public FieldLabelContent(int changed, int defaults, Modifier modifier, String label) {
        this.changed = changed;
        this.defaults = defaults;
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed mask is ORed with 1 to force the call. Defaults go through unchanged, and
        // the runtime's own int argument is not read.
        FieldLabelLayout.show(this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
