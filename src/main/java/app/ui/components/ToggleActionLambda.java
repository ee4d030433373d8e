package app.ui.components;

import runtime.ChangedFlags;
import runtime.Composer;
import functions.Callback;
import functions.Function2;
import core.Unit;

public final class ToggleActionLambda implements Function2 {
    public final boolean enabled;
    public final Callback action;
    public final int changedFlags;

    public ToggleActionLambda(boolean enabled, Callback callback, int changedFlags) {
        this.enabled = enabled;
        this.action = callback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        RatingKt.StarIcon(this.enabled, this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
