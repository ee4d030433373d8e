/*
 * Replays ProgressIndicator with a captured indicator colour, held as a long, when invoked with a
 * Composer.
 */
package app.ui.components;

public final class ComposableValueCall implements kotlin.jvm.functions.Function2 {
    public final long $indicatorColor;
    public final int $$changed;

    /**
     * The mask comes first in the constructor and the colour second, and callers must use this
     * order.
     */
    public ComposableValueCall(int $changed, long indicatorColor) {
        this.$indicatorColor = indicatorColor;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ButtonComposables.ProgressIndicator(this.$indicatorColor, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
