package selmenix;

import com.stripe.android.customersheet.k;

import core.Unit;

import functions.Function2;

import runtime.ChangedFlags;

import runtime.Composer;

public final class ContentLambdaWithModifier implements Function2 {

	public final androidx.compose.ui.d_2 $modifier;
    public final int $$changed;

    public final k.d_2 $itemPosition;



    public ContentLambdaWithModifier(k.d_2 itemPosition, androidx.compose.ui.d_2 modifier, int changed) {
    	this.$modifier = modifier;
		this.$$changed = changed;
		this.$itemPosition = itemPosition;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = ChangedFlags.update(this.$$changed | 1);
    	androidx.compose.ui.d_2 modifier = this.$modifier;
    	k.d_2 itemPosition = this.$itemPosition;
        SelmeNixScreenKt.ItemPositionContent(itemPosition, modifier, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
