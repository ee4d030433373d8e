/*
 * Replays ButtonLabels whenever it is invoked with a Composer. It passes a captured button model,
 * a text colour as a long, leading and trailing TextStyle and TextCase values, an index and a
 * modifier.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import ui.model.PrimaryButtonModel;

public final class ComposableWithLambdasCall implements kotlin.jvm.functions.Function2 {
    public final PrimaryButtonModel $state;
    public final long $textColor;
    public final androidx.compose.ui.text.TextStyle $leadingFormat;
    public final androidx.compose.ui.text.TextStyle $trailingFormat;
    public final TextCase $leading;
    public final TextCase $trailing;
    public final int $index;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Here the modifier comes near the end, just before the change mask, and each leading value
     * precedes its trailing one; ButtonLabels receives them in this same order.
     */
    public ComposableWithLambdasCall(PrimaryButtonModel state, long textColor, androidx.compose.ui.text.TextStyle leadingFormat, androidx.compose.ui.text.TextStyle trailingFormat, TextCase leading, TextCase trailing, int index, Modifier modifier, int changed) {
        this.$state = state;
        this.$textColor = textColor;
        this.$leadingFormat = leadingFormat;
        this.$trailingFormat = trailingFormat;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$index = index;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed here is the instance field; its bit 0 is set before updateChangedFlags, and
        // this call has no default mask.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ButtonComposables.ButtonLabels(this.$state, this.$textColor, this.$leadingFormat, this.$trailingFormat, this.$leading, this.$trailing, this.$index, this.$modifier, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
