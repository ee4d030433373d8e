/*
 * Calls ComposableStubs.title again as a Function2 that takes a Composer and an Integer, passing
 * the title and changed mask stored at construction.
 */
package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final int $changed;

    public TitleLambda(String title, int changed) {
        this.$title = title;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument is ignored here too: the stored mask with its lowest bit set goes through
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ComposableStubs.title(this.$title, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
