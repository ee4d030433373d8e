/*
 * Replays a call to RatingScreenKt.Stars with the Composer it is given, using the rating bar model
 * and modifier captured at construction. The Integer argument is only cast and null-checked.
 */
package app.rating2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.model.RatingBarModel;

public final class BookingRatingStateLambda implements Function2 {
    public final RatingBarModel state;
    public final Modifier modifier;
    public final int changed;

    public BookingRatingStateLambda(RatingBarModel ratingBarModel, Modifier modifier, int i) {
        this.state = ratingBarModel;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the captured flags, so 2 becomes 3 before Stars receives them.
        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RatingScreenKt.Stars(state, modifier, composer, i1);
        return Unit.INSTANCE;
    }
}
