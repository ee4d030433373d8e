/*
 * Replays a call to RatingScreenKt.ItemList with the Composer it is given, using the list and
 * modifier captured at construction.
 */
package app.rating2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingRatingItemsLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final int changed;

    /**
     * Takes the flags first and the list last, the reverse of ItemList's argument order.
     */
    public BookingRatingItemsLambda(int i, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets bit 0, so 0 becomes 1 and 1 stays 1.
        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RatingScreenKt.ItemList(items, modifier, composer, i1);
        return Unit.INSTANCE;
    }
}
