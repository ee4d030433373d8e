package app.ui.screens2;

public final class SliderWithRangeLambda implements ki.o_2 {
    public final SliderState state;
    public final boolean enabled;
    public final float value;
    public final ki.a_2 onFinished;
    public final int changedFlags;

    public SliderWithRangeLambda(float value, int changedFlags, SliderState state, ki.a_2 onFinished, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.value = value;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        SliderState state = this.state;
        SliderKt.RangeSlider(this.value, $changedFlags, state, composer1, this.onFinished, this.enabled);
        return Uh.F_2.a;
    }
}
