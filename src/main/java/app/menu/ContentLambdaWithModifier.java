/*
 * Stores the modifier, menu item and change bits of a MenuItemRow call. When the runtime restarts
 * the row, it makes that call again with the new Composer.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import menuitem.MenuItem;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambdaWithModifier implements Function2 {
    public final MenuItem $icon;
	public final int $$changed;
	public final androidx.compose.ui.Modifier $modifier;


    public ContentLambdaWithModifier(androidx.compose.ui.Modifier modifier, MenuItem icon, int changed) {
        this.$modifier = modifier;
		this.$icon = icon;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument of invoke is ignored. The stored bits with bit 0 set are converted
        // instead, so 6 becomes 7.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		androidx.compose.ui.Modifier modifier = this.$modifier;
		MenuItem icon = this.$icon;
        MenuScreenKt.MenuItemRow(modifier, icon, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
