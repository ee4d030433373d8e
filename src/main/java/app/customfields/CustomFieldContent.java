/*
 * Restart lambda that calls CustomFieldsScreenKt.CustomFieldsContent again with the three
 * booleans, the ToolbarModel and the option list it captured, using the Composer it is handed, so
 * the same inputs are rendered again.
 */
package app.customfields;

import ui.model.ToolbarModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CustomFieldContent implements Function2 {
    public final boolean isEnabled;
    public final boolean isRequired;
    public final boolean isReadOnly;
    public final ToolbarModel field;
    public final List options;
    public final int flags;

    public CustomFieldContent(
        boolean isEnabled,
        boolean isRequired,
        boolean isReadOnly,
        ToolbarModel field,
        List options,
        int flags
    ) {
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
        this.isReadOnly = isReadOnly;
        this.field = field;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The captured flags, with the lowest bit set and passed through updateChangedFlags,
        // become the change flags for the call.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomFieldsScreenKt.CustomFieldsContent(
            this.isEnabled,
            this.isRequired,
            this.isReadOnly,
            this.field,
            this.options,
            composer,
            i
        );
        return Unit.INSTANCE;
    }
}
