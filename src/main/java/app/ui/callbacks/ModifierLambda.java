/*
 * Compose restart callback that replays ColorComposables.ColoredBox with a modifier, a colour held
 * as a long, and the saved changed mask.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final int $$changedFlags;
    /**
     * Stored as a primitive long and handed to ColoredBox as is.
     */
    public final long $color;
    public final androidx.compose.ui.Modifier $modifier;

    public ModifierLambda(androidx.compose.ui.Modifier modifier, long color, int changedFlags) {
        this.$modifier = modifier;
        this.$color = color;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        ColorComposables.ColoredBox(this.$modifier, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
