/*
 * Calls drawLoadingDots again with the captured modifier whenever it is invoked with a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableModifierIntCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ComposableModifierIntCall(Modifier modifier, int $changed) {
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The mask passed on is the captured one with its lowest bit set, run through
        // updateChangedFlags; the Integer argument is unboxed but unused.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoadingDotsKt.drawLoadingDots(this.$modifier, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
