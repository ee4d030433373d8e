package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableModifierIntCall implements ki.o_2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ComposableModifierIntCall(Modifier modifier, int $changed) {
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        LoadingDotsKt.drawLoadingDots(this.$modifier, composer, $changed);
        return Uh.F_2.a;
    }
}
