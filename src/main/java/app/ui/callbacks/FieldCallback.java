/*
 * Captures a link button's text, enabled state, click handler and modifier. When invoked with a
 * Composer, it calls LinkButton again with them and ignores the second argument.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldCallback implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public FieldCallback(int changedFlags, androidx.compose.ui.Modifier modifier, String text, Function0 onClick, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed in before updateChangedFlags, so stored flags of 4 become 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 onClick = this.onClick;
        // The final 0 is a constant passed on every call, independent of changedFlags.
        LinkButtonKt.LinkButton(this.text, this.enabled, onClick, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
