package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableFlagsCall implements ki.o_2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ComposableFlagsCall(Modifier modifier, int $changed, int $default) {
        this.$modifier = modifier;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        HeaderSection.DefaultHeader(this.$modifier, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
