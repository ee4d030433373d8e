/*
 * Replays ItemViewsKt.StatusIcon with a stored modifier, vertical alignment and TripPhase each
 * time Compose invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import trip.TripPhase;
import kotlin.Unit;

public final class StepperLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the Alignment.Vertical, which is passed as StatusIcon's second argument.
     */
    public final Alignment.Vertical config;
    public final TripPhase state;
    public final int changedFlags;
    public final int index;

    public StepperLambda(androidx.compose.ui.Modifier modifier, Alignment.Vertical vertical, TripPhase tripPhase, int changedFlags, int index) {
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
        // The change flags get bit 1 set and go through updateChangedFlags. index is passed after
        // them unchanged, so both trailing ints keep their constructor meaning.
        ItemViewsKt.StatusIcon(this.modifier, this.config, tripPhase, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
