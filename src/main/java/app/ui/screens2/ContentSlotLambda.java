/*
 * Holds every argument of the ContentSlot composable: modifier, weight, five booleans, an int,
 * colours, an optional label, three texts and two callbacks. invoke calls ContentSlot again with
 * those same values and the Composer it receives. Between calls only the Composer and the
 * converted flag words differ; the other inputs stay exactly as captured.
 */
package app.ui.screens2;

public final class ContentSlotLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float weight;
    public final boolean enabled;
    public final boolean isSelected;
    public final boolean isChecked;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final int flags;
    public final androidx.compose.ui.graphics.Color colors;
    /**
     * Boxed Integer, so it can be null; ContentSlot receives it unchanged.
     */
    public final Integer label;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * First change-flag word; invoke sets its bit 0 before converting it with updateChangedFlags.
     */
    public final int changedFlags1;
    /**
     * Second change-flag word; it is converted with updateChangedFlags but gets no extra bit.
     */
    public final int changedFlags2;
    /**
     * Passed to ContentSlot as the last argument, exactly as captured and with no conversion.
     */
    public final int defaultFlags;

    public ContentSlotLambda(androidx.compose.ui.Modifier modifier, float weight, boolean enabled, boolean isSelected, boolean isChecked, boolean isExpanded, boolean isVisible, int flags, androidx.compose.ui.graphics.Color colors, Integer label, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, String contentDescription, kotlin.jvm.functions.Function0 onLongClick, int changedFlags1, int changedFlags2, int defaultFlags) {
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
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // The three words reach ContentSlot in the order they were captured. The first has bit 0
        // set and is converted, the second is only converted, and the third is raw.
        int $changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
        int $changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
        int $defaultFlags = this.defaultFlags;
        ControlsKt.ContentSlot(this.modifier, weight, enabled, isSelected, isChecked, isExpanded, isVisible, this.flags, colors, label, title, subtitle, onClick, contentDescription, onLongClick, composer1, $changedFlags1, $changedFlags2, $defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
