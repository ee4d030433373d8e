/*
 * Captures a modifier, a painter and a label string and, when invoked with a Composer, calls
 * showLabeledPainter again with them; there is no default mask, so every argument is fixed when
 * the object is built.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

public final class ComposableIconCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final androidx.compose.ui.graphics.painter.Painter $painter;
    public final String $titleUp;
    public final int $$changed;

    public ComposableIconCall(Modifier modifier, androidx.compose.ui.graphics.painter.Painter painter, String titleUp, int $changed) {
        this.$modifier = modifier;
        this.$painter = painter;
        this.$titleUp = titleUp;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed into the captured mask, and the result goes through
        // updateChangedFlags before being handed over.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LabeledPainter.showLabeledPainter(this.$modifier, this.$painter, this.$titleUp, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
