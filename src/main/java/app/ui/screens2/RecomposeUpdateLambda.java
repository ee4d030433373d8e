package app.ui.screens2;

public final class RecomposeUpdateLambda implements ki.o_2 {
    public final int changedFlags;

    public RecomposeUpdateLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        SliderKt.DefaultSlider(X.S0_2.d(changedFlags | 1), composer1);
        return Uh.F_2.a;
    }
}
