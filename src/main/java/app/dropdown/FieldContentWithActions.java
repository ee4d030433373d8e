/*
 * Captures every argument of a FieldContentLayout.show call, including the field state, its error
 * set and key, a modifier, and the field's index and count. When Compose restarts the scope it
 * runs the layout again with these same values and a new composer.
 */
package app.dropdown;

import java.util.Set;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FieldContentWithActions implements Function2 {
    public final boolean enabled;
    public final FieldState fieldState;
    public final Set errors;
    public final FieldKeys fieldKey;
    public final Modifier modifier;
    /**
     * index and count are forwarded without checks, so it is up to the layout to keep index within
     * 0 to count minus 1.
     */
    public final int index;
    public final int count;
    public final int changed;

    public FieldContentWithActions(boolean enabled, FieldState fieldState, Set errors, FieldKeys fieldKey, Modifier modifier, int index, int count, int changed) {
        this.enabled = enabled;
        this.fieldState = fieldState;
        this.errors = errors;
        this.fieldKey = fieldKey;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces this re-run of the layout. The second invoke argument is ignored.
        FieldContentLayout.show(this.enabled, this.fieldState, this.errors, this.fieldKey, this.modifier, this.index, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
