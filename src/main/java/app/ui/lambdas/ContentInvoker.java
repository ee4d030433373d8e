/*
 * Lets the Compose runtime redraw a model's content: invoke ignores the Integer argument's value
 * and calls ContentHelpers.showModelContent with the captured state and model and the adjusted
 * flags.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import models.Model;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {

    public final ModelState state;
    public final Model model;
    public final int flags;

    public ContentInvoker(ModelState state, Model model, int flags) {
        this.state = state;
        this.model = model;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR-ing in 1 sets bit 0 of the stored mask, so flags 4 becomes 5 before
        // updateChangedFlags adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentHelpers.showModelContent(this.state, this.model, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
