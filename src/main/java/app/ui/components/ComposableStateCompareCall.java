/*
 * Replays TwoPane with a captured modifier and two PrimaryButtonModel values, keeping them in the
 * order state then button; both share one type, so a swap would still type-check.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import ui.model.PrimaryButtonModel;

public final class ComposableStateCompareCall implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final PrimaryButtonModel $state;
    public final PrimaryButtonModel $button;
    public final int $$changed;
    public final int $$default;

    public ComposableStateCompareCall(Modifier modifier, PrimaryButtonModel state, PrimaryButtonModel button, int $changed, int $default) {
        this.$modifier = modifier;
        this.$state = state;
        this.$button = button;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit on the change mask before updateChangedFlags; the default mask goes
        // through as captured.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TwoPaneSection.TwoPane(this.$modifier, this.$state, this.$button, composer, $changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
