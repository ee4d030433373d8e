/*
 * Holds the arguments of one CheckFieldLayout.show call so Compose can run that call again when
 * its recompose scope restarts. Each run passes the stored enabled flag, check state, error set
 * and field key along with the composer it is given.
 */
package app.dropdown;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CheckFieldWrapper implements Function2 {
    public final boolean enabled;
    public final CheckFieldState checkFieldState;
    public final Set errors;
    public final FieldKeys fieldKey;
    public final int changed;

    public CheckFieldWrapper(boolean enabled, CheckFieldState checkFieldState, Set errors, FieldKeys fieldKey, int changed) {
        this.enabled = enabled;
        this.checkFieldState = checkFieldState;
        this.errors = errors;
        this.fieldKey = fieldKey;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of the stored changed mask before updateChangedFlags makes the re-run a
        // forced one. The int the runtime passes as the second argument is unboxed and then
        // ignored.
        CheckFieldLayout.show(this.enabled, this.checkFieldState, this.errors, this.fieldKey, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
