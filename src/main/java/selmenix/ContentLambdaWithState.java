/*
 * Stores an item, a selection callback, an enabled flag and change bits for StateContent. When the
 * Compose runtime invokes it, it calls StateContent again with those values and the Composer it is
 * given.
 */
package selmenix;

import com.stripe.android.customersheet.k;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambdaWithState implements Function2 {

    public final k.a_2 $item;
    public final Function1 $onItemSelected;
	public final boolean $isEnabled;
	public final int $$changed;

    public ContentLambdaWithState(k.a_2 item, Function1 onItemSelected, boolean enabled, int changed) {
		this.$item = item;
        this.$onItemSelected = onItemSelected;
		this.$isEnabled = enabled;
		this.$$changed = changed;
	}


    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second invoke argument plays no part; the flags come from the stored bits with bit 0
        // set, so 4 becomes 5.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		k.a_2 item = this.$item;
		Function1 onItemSelected = this.$onItemSelected;
		boolean enabled = this.$isEnabled;
        SelmeNixScreenKt.StateContent(item, onItemSelected, enabled, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
