package app.sheet.bridge;

import X.S0_2;

public final class MessageLambda implements ki.o_2 {
    public final int $changed;
    public final String $label;
    public final boolean $enabled;
    public final f0.a_2 $header;
    public final String $row;
    public final boolean $selectable;
    public final String $url;

    public MessageLambda(boolean enabled, boolean selectable, f0.a_2 header, String row, String label, String url,
            int changed) {
        this.$enabled = enabled;
        this.$selectable = selectable;
        this.$header = header;
        this.$row = row;
        this.$label = label;
        this.$url = url;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        f0.a_2 header = this.$header;
        String label = this.$label;
        String url = this.$url;
        SheetFormStubs.message(this.$enabled, this.$selectable, header, this.$row, label, url, composer, changed);
        return Uh.F_2.a;
    }
}
