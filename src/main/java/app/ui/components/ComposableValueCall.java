package app.ui.components;

public final class ComposableValueCall implements ki.o_2 {
    public final long $indicatorColor;
    public final int $$changed;

    public ComposableValueCall(int $changed, long indicatorColor) {
        this.$indicatorColor = indicatorColor;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        ButtonComposables.ProgressIndicator(this.$indicatorColor, composer, $changed);
        return Uh.F_2.a;
    }
}
