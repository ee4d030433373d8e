package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableIconCall implements ki.o_2 {
    public final Modifier $modifier;
    public final w0.a_2 $painter;
    public final String $titleUp;
    public final int $$changed;

    public ComposableIconCall(Modifier modifier, w0.a_2 painter, String titleUp, int $changed) {
        this.$modifier = modifier;
        this.$painter = painter;
        this.$titleUp = titleUp;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        LabeledPainter.showLabeledPainter(this.$modifier, this.$painter, this.$titleUp, composer, $changed);
        return Uh.F_2.a;
    }
}
