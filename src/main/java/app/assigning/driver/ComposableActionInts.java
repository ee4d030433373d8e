package app.assigning.driver;

import composer.ChangedFlags;
import composer.Composer;

import core.Unit;

import functions.Function2;

public final class ComposableActionInts implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final int segmentCount;
    public final int activeSegment;
    public final int changed;

    public ComposableActionInts(androidx.compose.ui.d_2 modifier, int segmentCount, int activeSegment, int changed) {
        this.modifier = modifier;
        this.segmentCount = segmentCount;
        this.activeSegment = activeSegment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        SegmentedProgressBarKt.SegmentedProgressBar(this.modifier, this.segmentCount, this.activeSegment, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
