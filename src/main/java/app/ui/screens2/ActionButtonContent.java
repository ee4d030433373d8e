/*
 * Redraws an action button for Compose: invoke takes the composer, rejects a null Integer
 * argument, and calls ActionButtonComposables.ActionButton. It passes the captured start and end
 * content, modifier, colors and two flag ints.
 */
package app.ui.screens2;

import androidx.compose.material3.ButtonColors;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final Modifier modifier;
    public final ButtonColors colors;
    public final int flags;
    /**
     * Passed through untouched as the last argument, unlike flags, which gets bit 0 set and goes
     * through updateChangedFlags.
     */
    public final int flagsExtra;

    public ActionButtonContent(
        final ComposableLambda startContent,
        final ComposableLambda endContent,
        final Modifier modifier,
        final ButtonColors colors,
        final int flags,
        int flagsExtra
    ) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, a stored flags of 6 becomes 7 before updateChangedFlags, while a flagsExtra
        // of 6 arrives as 6.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda start = this.startContent;
        ComposableLambda end = this.endContent;
        ButtonColors buttonColors = this.colors;
        int extra = this.flagsExtra;
        ActionButtonComposables.ActionButton(
            start,
            end,
            this.modifier,
            buttonColors,
            composer,
            changedFlags,
            extra
        );
        return Unit.INSTANCE;
    }
}
