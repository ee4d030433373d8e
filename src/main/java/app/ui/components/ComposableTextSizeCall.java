package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableTextSizeCall implements ki.o_2 {
    public final Modifier $modifier;
    public final String $title;
    public final int $lineSpacing;
    public final int $$changed;

    public ComposableTextSizeCall(int $changed, int lineSpacing, Modifier modifier, String title) {
        this.$modifier = modifier;
        this.$title = title;
        this.$lineSpacing = lineSpacing;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        String str = this.$title;
        ModelViews.ErrorText($changed, this.$lineSpacing, composer, this.$modifier, str);
        return Uh.F_2.a;
    }
}
