/*
 * Stores the arguments of one AddressFields call and replays that call when invoked with a
 * Composer, so the same modifier, address model and default mask are passed again.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import address.AddressModel;

public final class ComposableDataCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final AddressModel $data;
    public final int $$changed;
    public final int $$default;

    public ComposableDataCall(Modifier modifier, AddressModel data, int $changed, int $default) {
        this.$modifier = modifier;
        this.$data = data;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured change mask before passing it through
        // updateChangedFlags; the default mask is passed on unchanged.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AddressLinesKt.AddressFields(this.$modifier, this.$data, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
