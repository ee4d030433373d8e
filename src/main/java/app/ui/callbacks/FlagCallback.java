/*
 * Holds an enabled flag, a content function and changed flags. When invoked with a Composer, it
 * renders FlagContent again with them, ignores the second argument and returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagCallback implements Function2 {
    public final boolean enabled;
    public final Function1 content;
    public final int changedFlags;

    public FlagCallback(boolean enabled, Function1 content, int changedFlags) {
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is added first, so stored flags of 2 become 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CallbackContentKt.FlagContent(this.enabled, content, composer, changed);
        return Unit.INSTANCE;
    }
}
