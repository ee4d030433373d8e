/*
 * Replays RatingKt.StarIcon with a stored enabled flag and action callback whenever Compose
 * invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleActionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final int changedFlags;

    public ToggleActionLambda(boolean enabled, Function0 callback, int changedFlags) {
        this.enabled = enabled;
        this.action = callback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is set on the saved flags before updateChangedFlags, so the replayed StarIcon call
        // is marked forced. The incoming int is only checked by its cast.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RatingKt.StarIcon(this.enabled, this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
