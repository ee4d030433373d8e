package app.ui.screens2;

public final class SliderLambda implements ki.o_2 {
    public final SliderState state;
    public final boolean enabled;
    public final ki.a_2 onFinished;
    public final float value;
    public final int changedFlags;

    public SliderLambda(float value, int changedFlags, SliderState state, ki.a_2 onFinished, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        SliderKt.Slider(value, $changedFlags, state, composer1, onFinished, enabled);
        return Uh.F_2.a;
    }
}
