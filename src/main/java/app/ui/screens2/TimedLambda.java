package app.ui.screens2;

public final class TimedLambda implements ki.o_2 {
    public final int step;
    public final boolean enabled;
    public final long durationMillis;
    public final ki.a_2 onClick;
    public final int changedFlags;

    public TimedLambda(int step, boolean enabled, long durationMillis, ki.a_2 onClick, int changedFlags) {
        this.step = step;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        SliderKt.TimedStep(this.step, enabled, durationMillis, onClick, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
