package app.ui.components;

import androidx.compose.ui.Modifier;
import ui.model.PrimaryButtonModel;

public final class ComposableStateCompareCall implements ki.o_2 {
    public final Modifier $modifier;
    public final PrimaryButtonModel $state;
    public final PrimaryButtonModel $button;
    public final int $$changed;
    public final int $$default;

    public ComposableStateCompareCall(Modifier modifier, PrimaryButtonModel state, PrimaryButtonModel button, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$button = button;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        TwoPaneSection.TwoPane(this.$modifier, this.$state, this.$button, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}
