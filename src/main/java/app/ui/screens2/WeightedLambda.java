/*
 * Re-runs the dispatch screen's WeightedButton with a float weight, an enabled flag, a click
 * callback and a modifier.
 */
package app.ui.screens2;

public final class WeightedLambda implements kotlin.jvm.functions.Function2 {
    public final float weight;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public WeightedLambda(float weight, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags, then updateChangedFlags converts them before
        // WeightedButton is re-entered.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DispatchScreenKt.WeightedButton(this.weight, enabled, this.onClick, this.modifier, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
