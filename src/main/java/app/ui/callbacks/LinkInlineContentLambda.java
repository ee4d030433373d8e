/*
 * Compose restart callback for LinkButtonKt.LinkInlineContent, which takes only the Composer and
 * the saved changed mask with its lowest bit set; the Integer passed in is only unboxed.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkInlineContentLambda implements Function2 {
    public final int $$changedFlags;

    public LinkInlineContentLambda(int changedFlags) {
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        LinkButtonKt.LinkInlineContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
