/*
 * Re-runs RangeSlider with a float value, a material3 SliderState, a finish callback and an
 * enabled flag. Its fields have the same shape as the class that calls Slider, but the two classes
 * reach different composables.
 */
package app.ui.screens2;

import androidx.compose.material3.SliderState;

public final class SliderWithRangeLambda implements kotlin.jvm.functions.Function2 {
    public final SliderState state;
    public final boolean enabled;
    public final float value;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final int changedFlags;

    /**
     * Constructor order puts the flag word second, while RangeSlider receives it last, after the
     * Composer.
     */
    public SliderWithRangeLambda(float value, int changedFlags, SliderState state, kotlin.jvm.functions.Function0 onFinished, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.value = value;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags converts them.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SliderState state = this.state;
        SliderKt.RangeSlider(this.value, state, this.onFinished, this.enabled, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
