/*
 * Re-runs the Title composable with a captured modifier and title text.
 */
package app.ui.screens2;

public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor order is flags, modifier, title, while Title takes modifier first and title
     * second.
     */
    public TitleLambda(int changedFlags, androidx.compose.ui.Modifier modifier, String title) {
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TitleKt.Title(this.modifier, this.title, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
