/*
 * Recomposition callback that replays one SegmentedProgressBar call, using the captured modifier,
 * segment count and active segment index, whenever Compose hands it a composer.
 */
package app.assigning.driver;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableActionInts implements Function2 {
    public final Modifier modifier;
    public final int segmentCount;
    public final int activeSegment;
    public final int changed;

    public ComposableActionInts(Modifier modifier, int segmentCount, int activeSegment, int changed) {
        this.modifier = modifier;
        this.segmentCount = segmentCount;
        this.activeSegment = activeSegment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The Integer argument is unboxed and then ignored, so a wrong type or a null throws
        // before drawing. The changed mask gets its lowest bit set and passes through
        // updateChangedFlags.
        SegmentedProgressBarKt.SegmentedProgressBar(this.modifier, this.segmentCount, this.activeSegment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
