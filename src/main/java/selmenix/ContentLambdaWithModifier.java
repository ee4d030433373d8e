/*
 * Calls ItemPositionContent again with its stored position, modifier and change bits. It uses the
 * Composer the runtime passes to invoke and ignores the second argument.
 */
package selmenix;

import com.stripe.android.customersheet.k;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambdaWithModifier implements Function2 {

	public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public final k.d_2 $itemPosition;



    /**
     * The position comes first and the modifier second, the same order in which
     * ItemPositionContent receives them.
     */
    public ContentLambdaWithModifier(k.d_2 itemPosition, androidx.compose.ui.Modifier modifier, int changed) {
    	this.$modifier = modifier;
		this.$$changed = changed;
		this.$itemPosition = itemPosition;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    	androidx.compose.ui.Modifier modifier = this.$modifier;
    	k.d_2 itemPosition = this.$itemPosition;
        SelmeNixScreenKt.ItemPositionContent(itemPosition, modifier, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
