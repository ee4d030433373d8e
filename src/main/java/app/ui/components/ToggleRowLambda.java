/*
 * Replays ChipKt.ActionChip with a stored ChipState, a Shape and three booleans each time Compose
 * invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.ChipState;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class ToggleRowLambda implements Function2 {
    public final ChipState state;
    /**
     * Holds a Shape, which is passed as ActionChip's second argument.
     */
    public final Shape colors;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The three booleans arrive as enabled, checked, selected and are forwarded in that order.
     * Reordering them here or in invoke would change which flag ActionChip receives.
     */
    public ToggleRowLambda(ChipState toggleRowModel, Shape toggleColors, boolean enabled, boolean checked, boolean selected, int changedFlags, int extraFlags) {
        this.state = toggleRowModel;
        this.colors = toggleColors;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChipState toggleRowModel = this.state;
        boolean selected = this.selected;
        // extraFlags goes last as given, while only changedFlags gets bit 1 set through
        // updateChangedFlags.
        int extraFlags = this.extraFlags;
        ChipKt.ActionChip(toggleRowModel, this.colors, this.enabled, this.checked, selected, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
