/*
 * Re-runs the TimedStep composable with a step number, an enabled flag, a duration in milliseconds
 * and a click callback.
 */
package app.ui.screens2;

public final class TimedLambda implements kotlin.jvm.functions.Function2 {
    public final int step;
    public final boolean enabled;
    /**
     * Kept as a long and passed unchanged; nothing here checks its range.
     */
    public final long durationMillis;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public TimedLambda(int step, boolean enabled, long durationMillis, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.step = step;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags before conversion for TimedStep.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SliderKt.TimedStep(this.step, enabled, durationMillis, onClick, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
