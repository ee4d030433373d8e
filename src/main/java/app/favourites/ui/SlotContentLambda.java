/*
 * Reruns the overload of DraggableRow that takes no modifier, using the captured action height,
 * revealed state and content, whenever Compose recomposes that scope.
 */
package app.favourites.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes the draggable row content with its captured arguments. */
public final class SlotContentLambda implements Function2 {
    public final float $actionHeight;
    public final ComposableLambda $content;
    public final boolean $revealed;
    /**
     * Change flags from the original call, reused for each rerun.
     */
    public final int $$changed;

    public SlotContentLambda(float actionHeight, boolean revealed, ComposableLambda content, int changed) {
        this.$actionHeight = actionHeight;
        this.$revealed = revealed;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change argument is unboxed and then ignored by the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The lowest bit is set on the captured flags before updateChangedFlags prepares them.
        DragToRevealKt.DraggableRow(this.$actionHeight, this.$revealed, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
