/*
 * Restarts one of two composables from five untyped captured values, picked by kind. Kind 0 calls
 * DetailCard, and any other kind calls FlightDetailsLayout. The casts in invoke give the slots
 * their types, so the constructor arguments must suit the kind, or invoke throws
 * ClassCastException.
 */
package app.ui.screens2;

import app.caltarix.ui.CaltaRixScreenKt;
import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;

public final class MultiArgLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * For kind 0, first through fourth are Strings; for other kinds they are InputFieldModels, in
     * the same order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds a Modifier for kind 0, which DetailCard takes first, and a PrimaryButtonModel
     * otherwise, which FlightDetailsLayout takes last.
     */
    public final Object extra;
    public final int changed;

    public MultiArgLambda(Object first, Object second, Object third, Object fourth, Object extra, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
                int $changed = ((Integer) flags).intValue();
                // Both branches set bit 0 on the stored word and convert it the same way.
                int $changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailsKt.DetailCard((androidx.compose.ui.Modifier) this.extra, (String) this.first, (String) this.second, (String) this.third, (String) this.fourth, composer1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
                int $changed = ((Integer) flags).intValue();
                int $changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CaltaRixScreenKt.FlightDetailsLayout((InputFieldModel) this.first, (InputFieldModel) this.second, (InputFieldModel) this.third, (InputFieldModel) this.fourth, (PrimaryButtonModel) this.extra, composer1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
