/*
 * Holds the arguments of one DraggableRow call so Compose can run that call again when its scope
 * recomposes. Each run repeats the call with the same modifier, action height, revealed state and
 * both content lambdas.
 */
package app.favourites.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes the draggable row with its captured arguments. */
public final class ChipRowContentLambda implements Function2 {
    public final float $actionHeight;
    public final ComposableLambda $additionalContent;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $revealed;
    /**
     * Change flags from the original call, reused on every rerun.
     */
    public final int $$changed;

    public ChipRowContentLambda(androidx.compose.ui.Modifier modifier, float actionHeight, boolean revealed, ComposableLambda additionalContent, ComposableLambda content, int changed) {
        this.$modifier = modifier;
        this.$actionHeight = actionHeight;
        this.$revealed = revealed;
        this.$additionalContent = additionalContent;
        this.$content = content;
        this.$$changed = changed;
    }

    public final ComposableLambda $content;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change value passed in is ignored, and the typed overload uses the captured flags
        // instead.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Sets the lowest bit of the captured flags before updateChangedFlags adjusts them for the
        // rerun.
        DragToRevealKt.DraggableRow(this.$modifier, this.$actionHeight, this.$revealed, this.$additionalContent, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
