/*
 * Re-runs the Slider composable with a float value, a material3 SliderState, a finish callback and
 * an enabled flag, using the Composer passed to invoke.
 */
package app.ui.screens2;

import androidx.compose.material3.SliderState;

public final class SliderLambda implements kotlin.jvm.functions.Function2 {
    public final SliderState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final float value;
    public final int changedFlags;

    /**
     * Constructor order (value, flags, state, callback, enabled) differs from Slider's (value,
     * state, callback, enabled, then Composer and flags), so keep the two orders apart when
     * editing.
     */
    public SliderLambda(float value, int changedFlags, SliderState state, kotlin.jvm.functions.Function0 onFinished, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SliderKt.Slider(value, state, onFinished, enabled, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
