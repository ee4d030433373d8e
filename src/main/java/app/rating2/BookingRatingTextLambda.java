/*
 * Replays a call to RatingScreenKt.Body with the Composer it is given, using the text, rating bar,
 * input field, item list and button model captured at construction.
 */
package app.rating2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;
import ui.model.RatingBarModel;

public final class BookingRatingTextLambda implements Function2 {
    public final String text;
    public final RatingBarModel state;
    public final InputFieldModel rating;
    public final int changed;
    public final List items;
    public final PrimaryButtonModel callbacks;

    /**
     * Field names differ from the types they hold: state is the rating bar model, rating the input
     * field and callbacks the button model.
     */
    public BookingRatingTextLambda(String str, RatingBarModel ratingBarModel, InputFieldModel inputFieldModel, List list, PrimaryButtonModel primaryButtonModel, int i) {
        this.text = str;
        this.state = ratingBarModel;
        this.rating = inputFieldModel;
        this.items = list;
        this.callbacks = primaryButtonModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing the ignored Integer above throws on null. Here bit 0 is set, so 8 becomes 9.
        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RatingScreenKt.Body(text, state, rating, items, callbacks, composer, i1);
        return Unit.INSTANCE;
    }
}
