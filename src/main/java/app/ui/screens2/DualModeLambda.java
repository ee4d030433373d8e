/*
 * Restarts one of two composables, chosen by which constructor built the object. The first
 * constructor fixes mode 0, which later calls Indicator; the second fixes mode 1, which later
 * calls TextRow. Some fields play different roles in each mode, so go by the call sites in invoke
 * rather than the field names.
 */
package app.ui.screens2;

import widgets.TextRowKt;

public final class DualModeLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Holds an r0.d0_2 in mode 0 and a String in mode 1, and invoke casts it to match.
     */
    public final Object value;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * In mode 0 this is an ordinary int argument to Indicator; in mode 1 it is the change-flag
     * word that gets bit 0 set.
     */
    public final int changedFlags1;
    /**
     * In mode 0 this is the change-flag word; in mode 1 it goes to TextRow as its last argument
     * with no conversion.
     */
    public final int changedFlags2;

    public DualModeLambda(boolean enabled, int changedFlags1, r0.d0_2 value, androidx.compose.ui.Modifier modifier, int changedFlags2) {
        this.mode = 0;
        this.enabled = enabled;
        this.changedFlags1 = changedFlags1;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags2 = changedFlags2;
    }

    public DualModeLambda(String value, androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags1, int changedFlags2) {
        this.mode = 1;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int mode1 = this.mode;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        switch (mode1) {
            case 0: {
                // Example: built with changedFlags2 = 6, the word becomes 6 | 1 = 7 before
                // updateChangedFlags, while changedFlags1 reaches Indicator unchanged.
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                ControlsKt.Indicator(this.enabled, this.changedFlags1, (r0.d0_2) this.value, this.modifier, composer1, $changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                boolean enabled = this.enabled;
                int $changedFlags2 = this.changedFlags2;
                TextRowKt.TextRow((String) this.value, this.modifier, enabled, composer1, $changedFlags, $changedFlags2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
