/*
 * Redraws a radio option for Compose by calling LabeledFieldComposables.RadioOption. It passes the
 * captured selected flag, the captured ComposableLambda, and the captured flags with bit 0 set,
 * run through updateChangedFlags.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class RadioOptionContent implements Function2 {

    public final boolean selected;
    public final ComposableLambda colors;
    public final int flags;

    public RadioOptionContent(final boolean selected, final ComposableLambda colors, final int flags) {
        this.selected = selected;
        this.colors = colors;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the Integer argument that follows is only checked for null and
        // otherwise ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda radioColors = this.colors;
        LabeledFieldComposables.RadioOption(this.selected, radioColors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
