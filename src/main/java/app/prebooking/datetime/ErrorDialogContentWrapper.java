/*
 * Holds the arguments and change flags of one ErrorDialogContent call and, when invoked with a
 * Composer, calls ErrorDialogContent again with the same text, supporting text, painter and
 * callback.
 */
package app.prebooking.datetime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

public final class ErrorDialogContentWrapper implements Function2 {
    public final String text;
    public final String supportingText;
    public final Painter state;
    public final Function0 callback;
    public final int flags;

    public ErrorDialogContentWrapper(String text, String supportingText, Painter state, Function0 callback, int flags) {
        this.text = text;
        this.supportingText = supportingText;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags get their lowest bit set and pass through updateChangedFlags; the
        // Integer second argument is only cast and unboxed, and its value is unused.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DateTimeSelectKt.ErrorDialogContent(this.text, supportingText, state, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
