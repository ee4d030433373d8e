/*
 * Re-invokes SimpleInput with a captured modifier, label and click callback whenever a recompose
 * scope supplies a Composer.
 */
package app.ui.screens2;

public final class SimpleInputLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor takes the flag word first, but invoke passes it last, after the Composer,
     * and SimpleInput receives modifier, label and callback in that order.
     */
    public SimpleInputLambda(int changedFlags, androidx.compose.ui.Modifier modifier, String label, kotlin.jvm.functions.Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ControlsKt.SimpleInput(this.modifier, this.label, this.onClick, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
