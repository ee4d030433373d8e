package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableTitleCall implements ki.o_2 {
    public final Modifier $modifier;
    public final w0.a_2 $text;
    public final String $title;
    public final String $ticks;
    public final int $$changed;

    public ComposableTitleCall(Modifier modifier, w0.a_2 text, String title, String ticks, int $changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$title = title;
        this.$ticks = ticks;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        HeaderSection.Header(this.$modifier, this.$text, this.$title, this.$ticks, composer, $changed);
        return Uh.F_2.a;
    }
}
