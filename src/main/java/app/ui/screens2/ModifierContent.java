/*
 * Redraws a modifier item for Compose: invoke rejects a null Integer argument and calls
 * ModifierComposables.ModifierItem. It passes the captured modifier, the captured flags with bit 0
 * set and run through updateChangedFlags, and index.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {

    public final Modifier modifier;
    public final int flags;
    /**
     * Passed after the changed mask, unmodified.
     */
    public final int index;

    public ModifierContent(final Modifier modifier, int flags, int index) {
        this.modifier = modifier;
        this.flags = flags;
        this.index = index;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ModifierComposables.ModifierItem(this.modifier, composer, changedFlags, this.index);
        return Unit.INSTANCE;
    }
}
