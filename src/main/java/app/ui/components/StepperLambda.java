package app.ui.components;

import runtime.ChangedFlags;
import runtime.Composer;
import functions.Function2;
import alignment.Alignment;
import trip.TripPhase;
import core.Unit;

public final class StepperLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final Alignment.Vertical config;
    public final TripPhase state;
    public final int changedFlags;
    public final int index;

    public StepperLambda(androidx.compose.ui.d_2 modifier, Alignment.Vertical vertical, TripPhase tripPhase, int changedFlags, int index) {
        this.modifier = modifier;
        this.config = vertical;
        this.state = tripPhase;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        TripPhase tripPhase = this.state;
        int index = this.index;
        ItemViewsKt.StatusIcon(this.modifier, this.config, tripPhase, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
