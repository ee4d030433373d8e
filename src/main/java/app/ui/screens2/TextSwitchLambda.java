/*
 * Draws a captured string through one of two composables: Label for kind 0 and TextBlock for any
 * other kind. It is re-entered with the Composer passed to invoke.
 */
package app.ui.screens2;

import widgets.TextBlockKt;

public final class TextSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    /**
     * The kind is fixed here; a value other than 0 always selects TextBlock.
     */
    public TextSwitchLambda(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind1 = this.kind;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        switch (kind1) {
            case 0: {
                // Both branches set bit 0 on the stored word and convert it the same way.
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LabelsKt.Label(text, composer1, $changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TextBlockKt.TextBlock(text, composer1, $changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
