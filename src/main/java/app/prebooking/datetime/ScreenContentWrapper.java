/*
 * Invoked with a Composer, this calls one of two composables chosen by kind, passing content and
 * the captured change flags.
 */
package app.prebooking.datetime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import scaffold.ModifierScaffold;

public final class ScreenContentWrapper implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;

    /**
     * Kind 0 needs a DateViewModel as content; any other kind needs a Modifier, or the cast in
     * invoke throws ClassCastException.
     */
    public ScreenContentWrapper(Object content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                // Both branches set the lowest flag bit before updateChangedFlags; the Integer
                // argument's value is never used.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DateTimeSelectKt.DateTimeSelectionScreen((DateViewModel) this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Any kind other than 0 lands here.
                ModifierScaffold.Render((Modifier) this.content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
