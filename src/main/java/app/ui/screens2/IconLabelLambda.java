/*
 * Re-invokes IconLabel with an optional icon resource, label text, colour, modifier and enabled
 * flag whenever a recompose scope calls it with a Composer.
 */
package app.ui.screens2;

public final class IconLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Boxed, so it can be null; IconLabel receives it unchanged.
     */
    public final Integer iconRes;
    public final String label;
    /**
     * Colour held as a raw long, the packed form in which Compose passes Color values.
     */
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public IconLabelLambda(Integer iconRes, String label, long color, androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second mask goes to IconLabel untouched; only the change-flag word gets bit 0 and
        // updateChangedFlags.
        int $defaultFlags = this.defaultFlags;
        IconLabelKt.IconLabel(iconRes, label, color, modifier, enabled, composer1, $changedFlags, $defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
