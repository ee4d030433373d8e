/*
 * Stores every argument of a SelmeNixScreen call plus its change bits. When invoked with a
 * Composer, it calls SelmeNixScreen again with them in constructor order, so the runtime can
 * restart the whole screen. It always returns Unit.
 */
package selmenix;

import com.stripe.android.customersheet.k;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambdaWithToggle implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final k $customerState;
	public final boolean $isEnabled;

	public final Function1 $onItemSelected;

	public final Function1 $onDismissed;
	public final int $$changed;



    public ContentLambdaWithToggle(k customerState, boolean enabled, androidx.compose.ui.Modifier modifier, Function1 onItemSelected, Function1 onDismissed, int changed) {
        this.$customerState = customerState;
		this.$isEnabled = enabled;
		this.$modifier = modifier;
		this.$onItemSelected = onItemSelected;
		this.$onDismissed = onDismissed;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // For example, a stored 16 becomes 17 before updateChangedFlags converts it.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		k customerState = this.$customerState;
		boolean enabled = this.$isEnabled;
		androidx.compose.ui.Modifier modifier = this.$modifier;
		Function1 onItemSelected = this.$onItemSelected;
		Function1 onDismissed = this.$onDismissed;
        // The two Function1 callbacks are passed in constructor order, selected before dismissed.
        // A swap here would compile but send events to the wrong handler.
        SelmeNixScreenKt.SelmeNixScreen(customerState, enabled, modifier, onItemSelected, onDismissed, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
