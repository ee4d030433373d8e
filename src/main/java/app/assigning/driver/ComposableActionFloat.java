/*
 * Recomposition callback that captures the arguments of one AnimatedProgressBar call. Whenever
 * Compose invokes it with a composer, it repeats that call with the same modifier, progress and
 * segment count.
 */
package app.assigning.driver;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableActionFloat implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final int segmentCount;
    public final int changed;

    public ComposableActionFloat(Modifier modifier, float progress, int segmentCount, int changed) {
        this.modifier = modifier;
        this.progress = progress;
        this.segmentCount = segmentCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The Integer argument is only unboxed, so a null or a non-Integer there throws before
        // drawing. The stored mask gets its lowest bit set and goes through updateChangedFlags.
        SegmentedProgressBarKt.AnimatedProgressBar(this.modifier, this.progress, this.segmentCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
