package app.ui.screens2;

public final class SimpleInputLambda implements ki.o_2 {
    public final String label;
    public final ki.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public SimpleInputLambda(int changedFlags, androidx.compose.ui.d_2 modifier, String label, ki.a_2 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        ControlsKt.SimpleInput($changedFlags, composer1, this.modifier, this.label, this.onClick);
        return Uh.F_2.a;
    }
}
