/*
 * Captures an action button's modifier, label, click handler and enabled state. When invoked with
 * a Composer, it calls ActionButton again with those same values, ignores the second argument and
 * returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCallback implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    public ContentCallback(int changedFlags, androidx.compose.ui.Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Bit 0 is set on the stored flags before updateChangedFlags sees them, so stored flags of 6
     * are passed to it as 7.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int changed = this.changedFlags;
        ActionButtonKt.ActionButton(modifier, this.label, onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
