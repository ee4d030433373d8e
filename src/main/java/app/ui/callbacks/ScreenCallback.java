/*
 * Captures a title, a modifier, a ContentStyle and changed flags. When invoked with a Composer, it
 * renders LabeledTextContent again with them, ignores the second argument and returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenCallback implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Named state but holds a ContentStyle, which is forwarded unchanged as the third argument of
     * LabeledTextContent.
     */
    public final ContentStyle state;
    public final int changedFlags;

    public ScreenCallback(String title, androidx.compose.ui.Modifier modifier, ContentStyle state, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ContentStyle state = this.state;
        // Bit 0 is ORed in before updateChangedFlags, so 8 becomes 9.
        int changed = this.changedFlags;
        LabeledText.LabeledTextContent(this.title, modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
