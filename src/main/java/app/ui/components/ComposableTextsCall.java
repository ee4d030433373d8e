/*
 * Replays TextComposables.Texts with three captured strings and two no-argument callbacks when
 * invoked with a Composer. The first callback parameter is stored as $onComplete and the second as
 * $onMenuAction, and they reach Texts in that order.
 */
package app.ui.components;

import app.ui.text.TextComposables;

public final class ComposableTextsCall implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final String $titleDown;
    public final String $footer;
    public final kotlin.jvm.functions.Function0 $onComplete;
    public final kotlin.jvm.functions.Function0 $onMenuAction;
    public final int $$changed;

    public ComposableTextsCall(String title, String titleDown, String footer, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 callback2, int $changed) {
        this.$title = title;
        this.$titleDown = titleDown;
        this.$footer = footer;
        this.$onComplete = callback;
        this.$onMenuAction = callback2;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // There is no default mask; the change mask gets bit 0 set and is passed through
        // updateChangedFlags.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextComposables.Texts(this.$title, this.$titleDown, this.$footer, this.$onComplete, this.$onMenuAction, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
