/*
 * Replays HeaderComposable with a captured modifier, a Painter and two strings whenever it is
 * invoked with a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableTitleCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final androidx.compose.ui.graphics.painter.Painter $text;
    public final String $title;
    public final String $ticks;
    public final int $$changed;

    /**
     * The two String parameters go to $title then $ticks and reach HeaderComposable in that order,
     * so swapping them still compiles.
     */
    public ComposableTitleCall(Modifier modifier, androidx.compose.ui.graphics.painter.Painter text, String title, String ticks, int $changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$title = title;
        this.$ticks = ticks;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only a change mask is forwarded, with bit 0 set and passed through updateChangedFlags.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HeaderSection.HeaderComposable(this.$modifier, this.$text, this.$title, this.$ticks, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
