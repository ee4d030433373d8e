package app.ui.screens2;

import widgets.TextBlockKt;

public final class TextSwitchLambda implements ki.o_2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    public TextSwitchLambda(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        int kind1 = this.kind;
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        switch (kind1) {
            case 0: {
                int $changedFlags = X.S0_2.d(changedFlags | 1);
                LabelsKt.Label(text, composer1, $changedFlags);
                return Uh.F_2.a;
            }
            default: {
                int $changedFlags = X.S0_2.d(changedFlags | 1);
                TextBlockKt.TextBlock(text, composer1, $changedFlags);
                return Uh.F_2.a;
            }
        }
    }
}
