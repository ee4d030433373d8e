/*
 * Re-runs the ActionButton composable with the enabled flag and click callback captured at
 * construction, so a recompose scope can call it again with only a Composer and a flag word.
 */
package app.ui.screens2;

public final class BooleanActionLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public BooleanActionLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored change flags, and the result goes through the runtime's
        // updateChangedFlags before ActionButton is re-entered.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ActionButtonKt.ActionButton(this.enabled, this.onClick, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
