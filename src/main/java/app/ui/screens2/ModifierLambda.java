/*
 * Re-runs the EmptyLabel composable with only a captured modifier, so a recompose scope can draw
 * it again from a Composer and flag word.
 */
package app.ui.screens2;

public final class ModifierLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ModifierLambda(androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags converts them.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LabelsKt.EmptyLabel(this.modifier, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
