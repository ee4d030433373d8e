/*
 * Captures the arguments of OutlinedFieldLayout.show, which are the enabled flag, the field with
 * its value, a modifier, the error set, the field key, its index and count, and the changed and
 * defaults masks. It runs the layout again with a new composer each time Compose restarts the
 * enclosing scope.
 */
package app.dropdown;

import java.util.Set;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class OutlinedFieldContent implements Function2 {
    public final boolean enabled;
    public final FieldWithValue field;
    public final Modifier modifier;
    public final Set errors;
    public final FieldKeys fieldKey;
    public final int index;
    public final int count;
    public final int changed;
    /**
     * The defaults mask is forwarded exactly as given, so defaulted parameters keep their default
     * values on every re-run.
     */
    public final int defaults;

    public OutlinedFieldContent(boolean enabled, FieldWithValue field, Modifier modifier, Set errors, FieldKeys fieldKey, int index, int count, int changed, int defaults) {
        this.enabled = enabled;
        this.field = field;
        this.modifier = modifier;
        this.errors = errors;
        this.fieldKey = fieldKey;
        this.index = index;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces the restarted call. The runtime's int argument is unboxed and
        // discarded.
        OutlinedFieldLayout.show(this.enabled, this.field, this.modifier, this.errors, this.fieldKey, this.index, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
