package app.menu;

import core.Unit;

import functions.Function2;

import menuitems.MenuItemIcon;

import runtime.ChangedFlags;

import runtime.Composer;

public final class ContentLambdaWithModifier implements Function2 {
    public final MenuItemIcon $icon;
	public final int $$changed;
	public final androidx.compose.ui.d_2 $modifier;


    public ContentLambdaWithModifier(androidx.compose.ui.d_2 modifier, MenuItemIcon icon, int changed) {
        this.$modifier = modifier;
		this.$icon = icon;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = ChangedFlags.update(this.$$changed | 1);
		androidx.compose.ui.d_2 modifier = this.$modifier;
		MenuItemIcon icon = this.$icon;
        MenuScreenKt.MenuItemRow(modifier, icon, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
