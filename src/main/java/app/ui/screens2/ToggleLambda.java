/*
 * Re-runs the Toggle composable with a checked state, enabled flag, change callback and label,
 * using the Composer passed to invoke.
 */
package app.ui.screens2;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final boolean enabled;
    /**
     * A Function0, so Toggle cannot pass the new checked value through it.
     */
    public final kotlin.jvm.functions.Function0 onCheckedChange;
    public final String label;
    public final int changedFlags;

    public ToggleLambda(boolean checked, boolean enabled, kotlin.jvm.functions.Function0 onCheckedChange, String label, int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags converts them.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ControlsKt.Toggle(this.checked, enabled, this.onCheckedChange, this.label, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
