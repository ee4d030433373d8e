package app.ui.screens2;

public final class ToggleLambda implements ki.o_2 {
    public final boolean checked;
    public final boolean enabled;
    public final ki.a_2 onCheckedChange;
    public final String label;
    public final int changedFlags;

    public ToggleLambda(boolean checked, boolean enabled, ki.a_2 onCheckedChange, String label, int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        ControlsKt.Toggle(this.checked, enabled, this.onCheckedChange, this.label, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
