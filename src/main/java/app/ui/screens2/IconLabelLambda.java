package app.ui.screens2;

public final class IconLabelLambda implements ki.o_2 {
    public final Integer iconRes;
    public final String label;
    public final long color;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public IconLabelLambda(Integer iconRes, String label, long color, androidx.compose.ui.d_2 modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        int $defaultFlags = this.defaultFlags;
        IconLabelKt.IconLabel(iconRes, label, color, modifier, enabled, composer1, $changedFlags, $defaultFlags);
        return Uh.F_2.a;
    }
}
