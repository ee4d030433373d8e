/*
 * Drag handler for a swipe-to-reveal row. Each drag step shifts a horizontal offset held in shared
 * state and keeps it between zero and the negative action width. Two MutableState objects are
 * shared with DragToRevealKt: the offset, read through ImageAlignment.value, and a flag marking
 * the action as revealed. While the flag is clear, passing the reveal threshold snaps the row
 * open. While it is set, dragging back more than 20 units snaps the row closed.
 */
package app.favourites.ui;

import alignment.ImageAlignment;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.DragScope;
import insets.LocalDensity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Moves the row offset while dragging and toggles the revealed action. */
public final class SwipeDragLambda implements Function2 {
    public final float $actionSpacingPx;
    public final boolean $isSwipeEnabled;
    public final MutableState $offset$delegate;
    public final LocalDensity $this_with;
    public final MutableState $triggeredAction$delegate;

    public SwipeDragLambda(boolean isSwipeEnabled, LocalDensity density, float actionSpacingPx, MutableState offset, MutableState triggeredAction) {
        this.$isSwipeEnabled = isSwipeEnabled;
        this.$this_with = density;
        this.$actionSpacingPx = actionSpacingPx;
        this.$offset$delegate = offset;
        this.$triggeredAction$delegate = triggeredAction;
    }

    @Override
    public final Object invoke(Object scope, Object delta) {
        return invoke((DragScope) scope, (Float) delta);
    }

    public final Unit invoke(DragScope draggable, float delta) {
        if (this.$isSwipeEnabled) {
            // The drag delta goes through the captured density's toPx before it is added to the
            // current offset.
            float newOffset = this.$this_with.toPx(delta) + ((ImageAlignment) this.$offset$delegate.getValue()).value;
            DragToRevealKt.updateOffset(newOffset, this.$offset$delegate);
            // Positive offsets are clamped to zero, so the row can only move left.
            if (Float.compare(((ImageAlignment) this.$offset$delegate.getValue()).value, (float) 0) > 0) {
                DragToRevealKt.updateOffset(0, this.$offset$delegate);
            }
            // With actionSpacingPx at 100, once the offset falls below the negative reveal
            // threshold it snaps to -100 and the flag is set.
            if (!((Boolean) this.$triggeredAction$delegate.getValue()) && Float.compare(((ImageAlignment) this.$offset$delegate.getValue()).value, -DragToRevealKt.revealThreshold) < 0) {
                DragToRevealKt.updateOffset(-this.$actionSpacingPx, this.$offset$delegate);
                this.$triggeredAction$delegate.setValue(Boolean.TRUE);
            }
            // While the row is open, further left drags are held at -100 instead of moving past
            // the action width.
            if ((Boolean) this.$triggeredAction$delegate.getValue() && Float.compare(((ImageAlignment) this.$offset$delegate.getValue()).value, -this.$actionSpacingPx) < 0) {
                DragToRevealKt.updateOffset(-this.$actionSpacingPx, this.$offset$delegate);
            }
            // While open, a drag from -100 to -70 passes -80, so the row snaps to 0 and the flag
            // clears. The snap above leaves the offset at -100, so the row cannot close on the
            // same step.
            if ((Boolean) this.$triggeredAction$delegate.getValue() && Float.compare(((ImageAlignment) this.$offset$delegate.getValue()).value, -this.$actionSpacingPx + 20) > 0) {
                DragToRevealKt.updateOffset(0, this.$offset$delegate);
                this.$triggeredAction$delegate.setValue(Boolean.FALSE);
            }
        } else {
            // With swiping disabled, every drag step resets the offset to zero and leaves the flag
            // unchanged.
            DragToRevealKt.updateOffset(0, this.$offset$delegate);
        }
        return Unit.INSTANCE;
    }
}
