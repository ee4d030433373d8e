package app.assigning.driver;

import composer.ChangedFlags;
import composer.Composer;

import core.Unit;

import functions.Function2;

public final class ComposableActionFloat implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float progress;
    public final int segmentCount;
    public final int changed;

    public ComposableActionFloat(androidx.compose.ui.d_2 modifier, float progress, int segmentCount, int changed) {
        this.modifier = modifier;
        this.progress = progress;
        this.segmentCount = segmentCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        SegmentedProgressBarKt.AnimatedProgressBar(this.modifier, this.progress, this.segmentCount, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
