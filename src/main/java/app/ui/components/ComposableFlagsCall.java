/*
 * Replays a DefaultHeader call with the captured modifier and masks when invoked with a Composer;
 * the second argument is unboxed but its value is not used.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableFlagsCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ComposableFlagsCall(Modifier modifier, int $changed, int $default) {
        this.$modifier = modifier;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the change mask gets the low bit set; the default mask reaches DefaultHeader as
        // captured.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HeaderSection.DefaultHeader(this.$modifier, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
