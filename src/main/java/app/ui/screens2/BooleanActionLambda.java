package app.ui.screens2;

public final class BooleanActionLambda implements ki.o_2 {
    public final boolean enabled;
    public final ki.a_2 onClick;
    public final int changedFlags;

    public BooleanActionLambda(boolean enabled, ki.a_2 onClick, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        ActionButtonKt.ActionButton(this.enabled, this.onClick, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
