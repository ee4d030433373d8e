/*
 * Stores the modifier, icon model, badge model and change bits of a MenuHeader call. When invoked,
 * it makes that call again with the runtime's Composer, so the header can be recomposed on its
 * own.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.model.IconModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import ui.model.BadgeModel;

public final class ContentLambdaWithFlow implements Function2 {

    public final androidx.compose.ui.Modifier $modifier;
	public final int $$changed;
	public final BadgeModel $badgeState;
	public final IconModel $iconState;


    public ContentLambdaWithFlow(androidx.compose.ui.Modifier modifier, IconModel iconState, BadgeModel state, int changed) {
        this.$modifier = modifier;
		this.$iconState = iconState;
		this.$badgeState = state;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only the stored bits feed the flags, with bit 0 set; for example, 2 becomes 3 before
        // conversion.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		androidx.compose.ui.Modifier modifier = this.$modifier;
		IconModel iconState = this.$iconState;
		BadgeModel badgeState = this.$badgeState;
        MenuScreenKt.MenuHeader(modifier, iconState, badgeState, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
