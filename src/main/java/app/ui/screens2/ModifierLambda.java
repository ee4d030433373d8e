package app.ui.screens2;

public final class ModifierLambda implements ki.o_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public ModifierLambda(androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        LabelsKt.EmptyLabel(this.modifier, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
