package app.ui.screens2;

public final class TitleLambda implements ki.o_2 {
    public final String title;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public TitleLambda(int changedFlags, androidx.compose.ui.d_2 modifier, String title) {
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        TitleKt.Title($changedFlags, composer1, this.modifier, this.title);
        return Uh.F_2.a;
    }
}
