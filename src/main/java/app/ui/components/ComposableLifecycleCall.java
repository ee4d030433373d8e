package app.ui.components;

public final class ComposableLifecycleCall implements ki.o_2 {
    public final androidx.lifecycle.Q_2 $owner;
    public final r0.d1_2 $lifecycle;
    public final boolean $selectable;
    public final boolean $selected;
    public final boolean $border;
    public final int $$changed;
    public final int $$default;

    public ComposableLifecycleCall(androidx.lifecycle.Q_2 owner, r0.d1_2 lifecycle, boolean selectable, boolean selected, boolean border, int $changed, int $default) {
        this.$owner = owner;
        this.$lifecycle = lifecycle;
        this.$selectable = selectable;
        this.$selected = selected;
        this.$border = border;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        ChipKt.ChipFromLiveData(this.$owner, this.$lifecycle, this.$selectable, this.$selected, this.$border, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
