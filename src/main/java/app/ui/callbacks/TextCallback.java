/*
 * Holds text, an enabled flag and changed flags. When invoked with a Composer, it renders
 * TextContent again with them and returns Unit, ignoring its second argument.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextCallback implements Function2 {
    public final String text;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The constructor takes text, flags, enabled, which is not the order the fields are declared
     * in.
     */
    public TextCallback(String text, int changedFlags, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CallbackContentKt.TextContent(text, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
