/*
 * Stores the item, the two Function1 callbacks, the modifier and the change bits of an ItemContent
 * call. When invoked, it makes that call again with the runtime's Composer and ignores its second
 * argument.
 */
package selmenix;

import com.stripe.android.customersheet.k;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambdaWithCallbacks implements Function2 {
	public final k.c_2 $item;
    public final Function1 $onItemSelected;
    public final Function1 $onDismissed;
	public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;

    public ContentLambdaWithCallbacks(k.c_2 item, Function1 onItemSelected, 
			Function1 onDismissed, androidx.compose.ui.Modifier modifier, int changed) {
		this.$item = item;
        this.$onItemSelected = onItemSelected;
		this.$onDismissed = onDismissed;
		this.$modifier = modifier;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored bits with bit 0 set feed updateChangedFlags; for example, 8 becomes 9.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		k.c_2 item = this.$item;
		Function1 onItemSelected = this.$onItemSelected;
		Function1 onDismissed = this.$onDismissed;
		androidx.compose.ui.Modifier modifier = this.$modifier;
        // The two callbacks share a type, so the order must be selected first, then dismissed. If
        // it differed from ItemContent's parameters, the handlers would be swapped without any
        // compile error.
        SelmeNixScreenKt.ItemContent(item, onItemSelected, onDismissed, modifier, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
