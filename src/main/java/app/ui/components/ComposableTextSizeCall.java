/*
 * Replays ErrorText with a captured modifier, title string and int when given a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableTextSizeCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final int $lineSpacing;
    public final int $$changed;

    /**
     * The constructor takes the change mask first and the title last, unlike the field order, so
     * callers must follow this parameter list.
     */
    public ComposableTextSizeCall(int $changed, int lineSpacing, Modifier modifier, String title) {
        this.$modifier = modifier;
        this.$title = title;
        this.$lineSpacing = lineSpacing;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$title;
        // ErrorText also takes the mask first, with the Composer third and the title last.
        ModelViews.ErrorText($changed, this.$lineSpacing, composer, this.$modifier, str);
        return kotlin.Unit.INSTANCE;
    }
}
