/*
 * Re-runs ChipKt.CountLabel for a stored count with a new Composer. The saved change flags get bit
 * 1 set and are passed through updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CounterLambda implements Function2 {
    /**
     * The number handed to CountLabel. It is fixed at construction, so every replay shows that
     * same value.
     */
    public final int count;
    public final int changedFlags;

    public CounterLambda(int count, int changedFlags) {
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChipKt.CountLabel(this.count, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
