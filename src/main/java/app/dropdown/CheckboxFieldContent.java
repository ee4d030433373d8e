/*
 * Re-invokes CheckboxLayout.show with a fixed modifier, title, checked flag, description, enabled
 * flag and change callback whenever Compose restarts the scope that owns this object. The caller's
 * changed and defaults masks are kept so the repeated call is set up like the first one.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CheckboxFieldContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean checked;
    public final String description;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changed;
    /**
     * The defaults mask is passed through unchanged, so parameters that fell back to defaults on
     * the first call still do so on each re-run.
     */
    public final int defaults;

    public CheckboxFieldContent(Modifier modifier, String title, boolean checked, String description, boolean enabled, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.checked = checked;
        this.description = description;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored changed mask is ORed with 1 before updateChangedFlags so the restarted call
        // runs and is not skipped. The second invoke argument is not used.
        CheckboxLayout.show(this.modifier, this.title, this.checked, this.description, this.enabled, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
