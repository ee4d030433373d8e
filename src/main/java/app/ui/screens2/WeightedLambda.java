package app.ui.screens2;

public final class WeightedLambda implements ki.o_2 {
    public final float weight;
    public final boolean enabled;
    public final ki.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public WeightedLambda(float weight, boolean enabled, ki.a_2 onClick, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        DispatchScreenKt.WeightedButton(this.weight, enabled, this.onClick, this.modifier, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
