package app.ui.screens2;

public final class ContentSlotLambda implements ki.o_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float weight;
    public final boolean enabled;
    public final boolean isSelected;
    public final boolean isChecked;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final int flags;
    public final r0.d0_2 colors;
    public final Integer label;
    public final String title;
    public final String subtitle;
    public final ki.a_2 onClick;
    public final String contentDescription;
    public final ki.a_2 onLongClick;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultFlags;

    public ContentSlotLambda(androidx.compose.ui.d_2 modifier, float weight, boolean enabled, boolean isSelected, boolean isChecked, boolean isExpanded, boolean isVisible, int flags, r0.d0_2 colors, Integer label, String title, String subtitle, ki.a_2 onClick, String contentDescription, ki.a_2 onLongClick, int changedFlags1, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.weight = weight;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.flags = flags;
        this.colors = colors;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.onLongClick = onLongClick;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags1 = X.S0_2.d(this.changedFlags1 | 1);
        int $changedFlags2 = X.S0_2.d(this.changedFlags2);
        ki.a_2 onLongClick = this.onLongClick;
        int $defaultFlags = this.defaultFlags;
        ControlsKt.ContentSlot(this.modifier, weight, enabled, isSelected, isChecked, isExpanded, isVisible, this.flags, colors, label, title, subtitle, onClick, contentDescription, onLongClick, composer1, $changedFlags1, $changedFlags2, $defaultFlags);
        return Uh.F_2.a;
    }
}
