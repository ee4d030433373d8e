/*
 * Captures the arguments of one call to RatingScreenKt.Content and replays that call with the
 * Composer it is given. The captured change flags are passed on with bit 0 set.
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

public final class BookingRatingContentLambda implements Function2 {
    public final boolean isFeedbackEnabled;
    public final boolean isLoading;
    public final String title;
    public final RatingBarModel state;
    public final InputFieldModel rating;
    public final int changed;
    public final List items;
    public final PrimaryButtonModel callbacks;

    /**
     * Constructor order differs from field order: the trailing int becomes changed. The field
     * rating holds the input field model, while state holds the rating bar model.
     */
    public BookingRatingContentLambda(boolean z, boolean z2, String str, RatingBarModel ratingBarModel, InputFieldModel inputFieldModel, List list, PrimaryButtonModel primaryButtonModel, int i) {
        this.isFeedbackEnabled = z;
        this.isLoading = z2;
        this.title = str;
        this.state = ratingBarModel;
        this.rating = inputFieldModel;
        this.items = list;
        this.callbacks = primaryButtonModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked. For example, captured flags of 4
        // become 5 before going through updateChangedFlags.
        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RatingScreenKt.Content(isFeedbackEnabled, isLoading, title, state, rating, items, callbacks, composer, i1);
        return Unit.INSTANCE;
    }
}
