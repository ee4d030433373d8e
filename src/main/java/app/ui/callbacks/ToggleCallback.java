/*
 * Stores a toggle state, a toggle handler, a content function and changed flags. When invoked with
 * a Composer, it calls ToggleContent again with them, returns Unit and ignores the second
 * argument.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleCallback implements Function2 {
    public final ToggleState state;
    public final Function0 onToggle;
    public final Function1 content;
    public final int changedFlags;

    public ToggleCallback(ToggleState state, Function0 onToggle, Function1 content, int changedFlags) {
        this.state = state;
        this.onToggle = onToggle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get bit 0 set before updateChangedFlags, so 0 becomes 1.
        int changed = this.changedFlags;
        CallbackContentKt.ToggleContent(this.state, onToggle, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
