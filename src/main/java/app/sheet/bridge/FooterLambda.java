package app.sheet.bridge;

import X.S0_2;

public final class FooterLambda implements ki.o_2 {
    public final boolean $isLoading;
    public final String $label;
    public final int $changed;
    public final String $url;
    public final String $row;

    public FooterLambda(String label, String url, boolean isLoading, String row, int changed) {
        this.$label = label;
        this.$url = url;
        this.$isLoading = isLoading;
        this.$row = row;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = S0_2.d(this.$changed | 1);
        SheetFormStubs.footer(this.$label, this.$url, this.$isLoading, this.$row, composer, changed);
        return Uh.F_2.a;
    }
}
