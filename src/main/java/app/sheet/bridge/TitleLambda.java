package app.sheet.bridge;

import X.S0_2;

public final class TitleLambda implements ki.o_2 {
    public final String $title;
    public final int $changed;

    public TitleLambda(String title, int changed) {
        this.$title = title;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = S0_2.d(this.$changed | 1);
        ComposableStubs.title(this.$title, composer, changed);
        return Uh.F_2.a;
    }
}
